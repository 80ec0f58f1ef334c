/*
 * Renders one month of a booking calendar as a grid whose columns start on Sunday, and reports
 * taps on days that can be picked. setTheDay stores the month's anchor date and runs init. init
 * fills gvList with "yyyy-MM,d" cells (" , " for blanks), inflates comm_calendar into this layout
 * and binds the grid to CalendarGridViewAdapter. The adapter labels today, tomorrow and the day
 * after, and blanks days outside zero to thirty days from today. Taps go through the item
 * listener, which rebuilds a yyyy-MM-dd string and hands it to the OnDaySelectListener when it
 * falls in range. The static nowday and dateFormat2 are shared by every instance and by the
 * adapter.
 */
package lorvedor.tortaren.polybeautyapp.appview.calendView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyCalendar extends LinearLayout {

    /**
     * Application context; every constructor call replaces it.
     */
    private static Context context;

    private SimpleDateFormat dateFormat;
    private List<String> gvList;
    private OnDaySelectListener callBack;
    /**
     * This is 86,400,000 ms, used to turn the millisecond gap between two midnights into whole
     * days.
     */
    static long dayMillis =1000 * 60 * 60 * 24;//一天毫秒
    public static String positionIn;
    public static String positionOut;

    public static View viewIn;
    public static View viewOut;
    private String inday="";
    private String outday="";
    /**
     * Refreshed on each init; every "today" comparison in the adapter uses this string.
     */
    private static String nowday = new SimpleDateFormat("yyyy-MM-dd").format(new Date());;
    private static SimpleDateFormat dateFormat2 = new SimpleDateFormat(
            "yyyy-MM-dd");
    private Date theInDay;

    /**
     * Read only when init builds the adapter, so this and setOutDay must be called before
     * setTheDay to reach the grid.
     */
    public void setInDay(String inday) {
        this.inday = inday;
    }

    public void setOutDay(String outday) {
        this.outday = outday;
    }

    public MyCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context.getApplicationContext();

    }

    /**
     * Nothing is inflated until this runs. Each call rebuilds gvList from theday's month and
     * inflates comm_calendar into this layout again. A null theday fails inside Calendar.setTime.
     */
    public void setTheDay(Date theday) {
        this.theInDay = theday;
        init();
    }

    public MyCalendar(Context context) {
        super(context);
        this.context = context.getApplicationContext();

    }

    private void init() {
        dateFormat = new SimpleDateFormat("yyyyMM");
        // Refreshes the shared nowday so a view built after midnight compares against the new
        // date.
        nowday = dateFormat2.format(new Date());

        gvList = new ArrayList<String>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(theInDay);
        // Moving to the 1st makes DAY_OF_WEEK give the weekday the month starts on, and
        // getActualMaximum the length of theday's month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // The arguments are the leading blanks, the days in the month, the "yyyy-MM" prefix every
        // cell carries, and the 1-based month number that setGvListData compares with the current
        // month.
        setGvListData(countNeedHowMuchEmpety(cal),getDayNumInMonth(cal),cal.get(Calendar.YEAR)+"-"+getMonth(cal.get(Calendar.MONTH)+1),(cal.get(Calendar.MONTH) +1));

        View view = LayoutInflater.from(getContext()).inflate(R.layout.comm_calendar,this, true);
        final TextView tv_year = (TextView)view.findViewById(R.id.tv_year);
        LinearLayout date_weekshow_linlayout = (LinearLayout) view.findViewById(R.id.date_weekshow_linlayout);

        //月份在今年之后时显示年份
        if(cal.get(Calendar.YEAR)>Calendar.getInstance().get(Calendar.YEAR)){
            tv_year.setVisibility(View.VISIBLE);
            tv_year.setText(cal.get(Calendar.YEAR) + "-");
        }
        Logger.d("设置的月份==" + String.valueOf((cal.get(Calendar.MONTH) + 1)));
        final TextView tv_month = (TextView)view.findViewById(R.id.tv_month);
        int monthint=(cal.get(Calendar.MONTH) + 1);
        String month="";
        // Pads to two digits, e.g. 3 becomes 03.
        if(monthint<10){
            month="0"+monthint;
        }else{
            month=String.valueOf(monthint);
        }
        tv_month.setText(month);
        MyGridView gv_calendar = (MyGridView)view.findViewById(R.id.gv_calendar);
        gv_calendar.setAdapter(new CalendarGridViewAdapter(gvList,inday,outday));
        gv_calendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Cells are "yyyy-MM,d", or " , " for blanks. Splitting on the comma gives the
                // prefix and the day, and a blank's day part is a single space, which the check
                // below skips.
                String day = (String) parent.getAdapter().getItem(position);
                String[] daystring = day.split(",");
                String curr_day = daystring[1];
                if(!" ".equals(curr_day)){
                    // Pads the day so the string matches yyyy-MM-dd, e.g. 2 becomes 02.
                    if(Integer.parseInt(daystring[1])<10){
                        curr_day="0"+daystring[1];
                    }
                    String dtring=daystring[0]+"-"+curr_day;

                    long stringToDate = SmallFeatureUtils.getStringToDate(dtring, "yyyy-MM-dd");
                    // The current time in seconds is formatted with yyyy-MM-dd and parsed back.
                    // This drops the time of day, so nowdata can be compared directly with
                    // stringToDate.
                    long nowdata = SmallFeatureUtils.getStringToDate(SmallFeatureUtils.getTimeYMDHMStr(String.valueOf(System.currentTimeMillis()/1000)
                            , "yyyy-MM-dd"), "yyyy-MM-dd");

                    // The listener fires only for a date from today up to nowdata plus
                    // 60*60*24*30, in whatever unit getStringToDate returns. Earlier or later taps
                    // are ignored, as are all taps while no listener is set.
                    if(stringToDate>=nowdata&&nowdata+(60*60*24*30)>=stringToDate){
                                if(callBack!=null){
                                    callBack.onDaySelectListener(view,dtring);
                                }

                    }
                }


            }
        });
    }

    /**
     * Binds gvList cells to day views. It compares against the static nowday as last set by init,
     * and parses with the shared dateFormat2.
     */
    static class CalendarGridViewAdapter extends BaseAdapter{
        List<String> gvList;
        private String inday="";
        private String outday="";
        public CalendarGridViewAdapter(List<String> gvList,String inday,String outday){
            this.gvList = gvList;
            this.inday=inday;
            this.outday=outday;
        }
        @Override
        public int getCount() {
            return this.gvList.size();
        }

        @Override
        public String getItem(int position) {
            return this.gvList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Uses the view-holder pattern: a recycled convertView carries its TextView references
            // in its tag, so findViewById runs only on first inflation.
            GrideViewHolder ghold = null;
            if(convertView ==null){
                ghold = new GrideViewHolder();
                convertView = View.inflate(parent.getContext(),R.layout.common_calendar_gridview_item,null);
                ghold.selectday = (TextView) convertView
                        .findViewById(R.id.gridview_calendar_selectday);
                ghold.todayday = (TextView) convertView
                        .findViewById(R.id.gridview_calendar_todayday);
                ghold.dateStatesday = (TextView) convertView
                        .findViewById(R.id.gridview_calendar_dateStatesday);
                ghold.selectday = (TextView) convertView
                        .findViewById(R.id.gridview_calendar_selectday);
                ghold.dayLin = (LinearLayout) convertView
                        .findViewById(R.id.gridview_calendar_dayLin);
                convertView.setTag(ghold);
            }else{
                ghold = (GrideViewHolder) convertView.getTag();
            }
            String day = this.getItem(position);
            String[] daystring = day.split(",");
            // Shows the raw day number, or a space for blank cells, before the label logic below
            // can override it.
            ghold.todayday.setText(daystring[1]);
            if(!daystring[1].equals(" ")){
                String curr_day = daystring[1];
                if(Integer.parseInt(daystring[1])<10){
                    curr_day="0"+daystring[1];
                }
                Logger.d("第几天---》"+daystring[0]+"-"+curr_day);
                // Tomorrow's and the day after's dates are built from the device clock with zero
                // padding so they compare equal to the cell's yyyy-MM-dd form. Adding one day
                // twice to the same Calendar carries across month and year ends.
                Calendar calendar = Calendar.getInstance();
                /** 明天的日期 */
                calendar.add(Calendar.DAY_OF_MONTH, + 1);
                int nearYear = calendar.get(Calendar.YEAR);
                int nearMonth = calendar.get(Calendar.MONTH) + 1;
                int nearDay = calendar.get(Calendar.DATE);
                String nearDateStr = nearYear + "-"
                        + (nearMonth < 10 ? "0" + nearMonth : nearMonth) + "-"
                        + (nearDay < 10 ? "0" + nearDay : nearDay);
                Logger.d("nearDateStr-->"+nearDateStr);
                /** 后天的日期 */
                calendar.add(Calendar.DAY_OF_MONTH, + 1);
                int afterYear = calendar.get(Calendar.YEAR);
                int afterMonth = calendar.get(Calendar.MONTH) + 1;
                int afterDay = calendar.get(Calendar.DATE);
                String afterDateStr = afterYear + "-"
                        + (afterMonth < 10 ? "0" + afterMonth : afterMonth) + "-"
                        + (afterDay < 10 ? "0" + afterDay : afterDay);
                Logger.d("afterDateStr-->"+afterDateStr);

                // Exactly one case applies. Today gets a larger number, the selected state, the
                // red "today" label and the "not yet bookable" text. Tomorrow and the day after
                // get grey labels. Any other day hides its status label and booking text.
                if((daystring[0]+"-"+curr_day).equals(nowday)) {
                    ghold.todayday.setTextSize(15);
                    ghold.todayday.setText(curr_day);
                    ghold.todayday.setSelected(true);
                    ghold.dateStatesday.setText("今天");
                    ghold.dateStatesday.setTextColor(Color.parseColor("#ff5b5b"));
                    ghold.selectday.setText("暂不可预约");
                }else if ((daystring[0]+"-"+curr_day).equals(nearDateStr)) {
                    ghold.dateStatesday.setText("明天");
                    ghold.dateStatesday.setTextColor(Color.parseColor("#666666"));
                    ghold.selectday.setVisibility(View.INVISIBLE);
                    ghold.todayday.setSelected(false);
                }
                else if ((daystring[0]+"-"+curr_day).equals(afterDateStr)) {
                    ghold.todayday.setSelected(false);
                    ghold.selectday.setVisibility(View.INVISIBLE);
                    ghold.dateStatesday.setText("后天");
                    ghold.dateStatesday.setTextColor(Color.parseColor("#666666"));
                }
                else {
                    ghold.todayday.setSelected(false);
                    ghold.dateStatesday.setVisibility(View.INVISIBLE);
                    ghold.selectday.setVisibility(View.INVISIBLE);
                }




                // temp is the whole-day gap between the cell and today, both parsed as midnights.
                // For example, today the 28th of a 30-day month and a cell on the 3rd of the next
                // month gives 5. A ParseException skips the rest of this styling and is only
                // printed.
                try {
                    /** 相隔天数 */
                    long temp = (dateFormat2.parse(daystring[0]+"-"+curr_day).getTime() - dateFormat2
                            .parse(nowday).getTime())
                            / (dayMillis);
                    // Past dates hide both labels; the range check below then blanks their number
                    // as well.
                    if (dateFormat2.parse((daystring[0]+"-"+curr_day)).getTime() < dateFormat2.parse(nowday)
                            .getTime()) {
                        /** 今天之前的日期 */
                        ghold.dateStatesday.setVisibility(View.INVISIBLE);
                        ghold.selectday.setVisibility(View.INVISIBLE);
                    }

                    // Outside 0 to 30 days from today the cell keeps its grid slot, but its number
                    // and labels are cleared.
                    if (temp < 0 || temp > 30) {
                        ghold.todayday.setText("");
                        ghold.dateStatesday.setVisibility(View.INVISIBLE);
                        ghold.selectday.setVisibility(View.INVISIBLE);
                    }

                    long startlong=dateFormat2.parse(nowday).getTime();
                    long endlong=dateFormat2.parse(daystring[0]+"-"+curr_day).getTime();
                    Calendar startday= Calendar.getInstance();
                    Date date=new Date();
                    date.setTime(startlong);
                    startday.setTime(date);

                    Calendar endday= Calendar.getInstance();
                    Date dateend=new Date();
                    dateend.setTime(endlong);
                    endday.setTime(dateend);
                    // endm - startm ignores the year. The number turns grey when the cell is more
                    // than three months ahead, or exactly three months ahead on a later day of the
                    // month; e.g. start month 2 day 10 against end month 5 day 12 is grey.
                    int startm=startday.get(Calendar.MONTH)+1;
                    int endm=endday.get(Calendar.MONTH)+1;
                    int startMonthDay=startday.get(Calendar.DAY_OF_MONTH);
                    int endMonthDay=endday.get(Calendar.DAY_OF_MONTH);
                    if(endm-startm==3&&endMonthDay>startMonthDay){
                        ghold.todayday.setTextColor(Color.parseColor("#999999"));
                    }else if(endm-startm>3){
                        ghold.todayday.setTextColor(Color.parseColor("#999999"));
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else{
                // Blank cells hide both labels and show only the space set above.
                ghold.dateStatesday.setVisibility(View.INVISIBLE);
                ghold.selectday.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }

    /**
     * empety blank cells come first. If the month number equals the current month, days before
     * today are blank and cells run from today's date to month end. Otherwise cells run from 1 up
     * to 29 minus the days left in the
     * current month.
     */
    private void setGvListData(int empety,int dayNumInMonth,String monDate,int month){
        gvList.clear();
        for(int i = 0; i< empety ; i++){
            gvList.add(" , ");
        }
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        // Matches on the month number alone, so a theday in the same month of another year also
        // takes this branch.
        if ((calendar.get(Calendar.MONTH) + 1) == month) {
            // Days before today become blanks so that today still sits under its weekday column.
            for(int i = 1; i < day; i++){
                gvList.add(" , ");
            }
            while(day <= dayNumInMonth){
                gvList.add(monDate + "," + String.valueOf(day++));
            }
        } else {
            // This cell count depends on the current month, not theday's. Example: today the 20th
            // of a 31-day month leaves 11 days, so cells 1 to 18 are added.
            day=(getDayNumInMonth(calendar) - day);
            for(int i=1;i<=(29-day);i++){
                gvList.add(monDate + "," + String.valueOf(i));
            }
        }
    }
    private String getMonth(int month){
        return month < 10 ? ("0" + month) : ("" + month);
    }

    /*
        * 获取这个月共有多少天
         */
    private int getDayNumInMonth(Calendar cal){
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /*
     * 计算这个月1号前，需要多少空白
      */
    private int countNeedHowMuchEmpety(Calendar cal1){
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. A month whose 1st is a Wednesday
        // therefore gets 3 blanks, and the grid's columns start on Sunday.
        return (cal1.get(Calendar.DAY_OF_WEEK) -1);
    }


    public void setOnDaySelectListener(OnDaySelectListener callBack){
        this.callBack = callBack;
    }

    /**
     * Receives the tapped cell's view and its date as yyyy-MM-dd.
     */
    public interface OnDaySelectListener{
        public void onDaySelectListener(View view,String date);
    }

    static class GrideViewHolder {
        LinearLayout dayLin;
        TextView selectday;
        TextView todayday;
        TextView dateStatesday;

    }


}
