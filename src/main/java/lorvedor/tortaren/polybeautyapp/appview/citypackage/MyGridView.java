/*
 * Works the same as the calendar's full-height GridView: onMeasure swaps the height spec for
 * AT_MOST with the largest size a MeasureSpec can encode, so every row is laid out.
 */
package lorvedor.tortaren.polybeautyapp.appview.citypackage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/*
 * 说明：继承自GridView的自定义控件
 */
public class MyGridView extends GridView{

	public MyGridView(Context context, AttributeSet attrs){
		super(context,attrs);
	}
	
	/**
	 * 重写onMeasure，重新定义控件高度
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
		int expandSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec,expandSpec);
	}
}
