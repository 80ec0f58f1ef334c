/*
 * Builds, once when the class is initialized, the full URL of each server endpoint by appending a
 * fixed path name to a single base address. The base address comes from the system property
 * polybeauty.baseUrl, or a built-in default when that property is absent. Every endpoint is a
 * public static String holding a ready-made URL that callers read directly; no method is involved.
 * Because each URL is concatenated during static initialization, the property must be set before
 * anything first touches this class. Later changes to the property have no effect.
 */
package lorvedor.tortaren.polybeautyapp.http;

/**
 * Holds only static fields and declares no constructor, so the implicit public one exists but an
 * instance carries no state of its own. Java runs static initializers in the order they are
 * written, so baseUrl has to stay declared above every field that appends to it. If it were moved
 * below them, they would be built while baseUrl is still null and would start with the text
 * "null". None of the fields is final, so any code can reassign a single URL, and every later
 * reader sees the new value.
 */
public class HttpUtils {
    /**
     * A fixed label that does not depend on baseUrl. Since it is public and non-final, a
     * reassignment anywhere changes it for the whole process.
     */
    public static String TAG = "debug-okhttp";

    //基础地址
    public static String baseUrl = System.getProperty("polybeauty.baseUrl", "http://api.app-server.example:1520/api/");

    //登录地址
    public static String loginUrl = baseUrl + "logins";
    //忘记密码找回密码的地址
    public static String getForgetPassUrl = baseUrl + "ForgetPass";
    //验证码
    public static String checkCodeUrl = baseUrl + "checkCode";
    //忘记密码验证码地址
    public static String getSmsCodeUrl = baseUrl + "getSmsCode";
    //注册地址
    public static String getRegUrl = baseUrl + "reg";
    //广告地址
    public static String getadvsUrl = baseUrl + "advs";
    //获取云信 Token地址
    public static String getYxTokenUrl = baseUrl + "getYxToken";
    //更新 Token 地址
    public static String getupYxTokenUrl = baseUrl + "upYxToken";
    //推流地址
    public static String getPushSteamUrl = baseUrl + "getPushSteam";
    //创建直播间
    public static String getChartRoomCreatesUrl = baseUrl + "chatroomCreates";
    //修改直播间状态
    public static String getLiveStartUrl = baseUrl + "liveStart";
    //查询直播状态
    public static String getliveIsUrl = baseUrl + "liveIs";
    //修改直播间状态
    public static String getOverLiveUrl = baseUrl + "overLive";
    //直播结束页
    public static String getLiveEndUrl = baseUrl + "liveEnd";
    //直播赠送礼物
    public static String giveGiftUrl = baseUrl + "sendGift";
    //购买钻石币
    public static String zbbType = baseUrl + "zbbType";
    //支付钻石币
    public static String payZbb = baseUrl + "payZbb";
    //购买钻石币总额
    public static String zbbTotal = baseUrl + "zbbTotal";
    //直播礼物总额
    public static String getGiftTotal = baseUrl + "getGiftTotal";
    //直播礼物列表
    public static String getGiftListUrl = baseUrl + "giftList";
    //专家总的关注列表
    public static String getUserUrl = baseUrl + "getFollow";
    //修改用户信息地址
    public static String getUserMessageUrl = baseUrl + "userMessage";
    //获取用户信息地址
    public static String getUserSignUrl = baseUrl + "UserSign";
    //获取个人中心数据的接口
    public static String getPersonalListUrl = baseUrl + "personalList";
    //个人修改个人信息中地址
    public static String setUserUrl = baseUrl + "updatePersonal";
    //添加收藏
    public static String addCollectionUrl = baseUrl + "addCollection";
    //我的收藏
    public static String myCollectionUrl = baseUrl + "myCollection";
    //我的钱包
    public static String getMyWalletUrl = baseUrl + "MyWallet";
    //我的种子用户
    public static String getMySeedingUrl = baseUrl + "myBetween";
    //直播集合
    public static String getLivestatusUrl = baseUrl + "livestatus";
    //直播回放
    public static String getLivePlaybackUrl = baseUrl + "livePlayback";
    //版本更新
    public static String getVersionUpdateUrl = baseUrl + "Version_Update";
    //修改密码
    public static String setModifyLoginPwdUrl = baseUrl + "ModifyLoginPwd";
    //我的预约列表
    public static String getmyMakeListUrl = baseUrl + "myMakeList";
    //邀请好友
    public static String getInviteListUrl = baseUrl + "inviteList";
    //我的优惠券
    public static String getCouponListUrl = baseUrl + "couponList";
    //获取项目信息
    public static String getprojectinfoUrl = baseUrl + "getprojectinfo";
    //根据门店id和项目id获取项目时间和员工信息时间
    public static String getStoretimeUrl = baseUrl + "getstoretime";
    //立即预约
    public static String makeDefaultUrl = baseUrl + "makeDefault";
    //闪电预约
    public static String makeDefault1Url = baseUrl + "makeDefault1";
    //预约支付
    public static String getMakeanorderUrl = baseUrl + "makeanorder1";
    //美丽商圈 门店列表
    public static String getStoreListUrl = baseUrl + "getstore";
    //员工列表
    public static String getEmployeeUrl = baseUrl + "getemployee";
    //项目列表
    public static String getmyProbjectListUrl = baseUrl + "myProbjectList";
    //订单列表
    public static String getOrderListUrl = baseUrl + "userOrderList";
    //订单详情
    public static String getOrderinfoUrl = baseUrl + "userOrderInfo";
    //获取预约信息
    public static String getMakeListUrl = baseUrl + "getmakelist1";
    //获取分享文案地址
    public static String getShareCopywriterUrl = baseUrl + "ShareCopywriter";
    //取消预约
    public static String getCancelmakeUrl = baseUrl + "cancelmake1";
    //意见反馈
    public static String getFeedbackUrl = baseUrl + "feedback";
    //预约详情
    public static String getMakeinfoUrl = baseUrl + "getmakeinfo1";
    //发表评论送积分
    public static String getAddscoreUrl = baseUrl + "addscore";
    //提美商圈的新发型新妆容接口
    public static String getListUrl = baseUrl + "getList";
    //点击列表中主动按钮，获取上面主标签的接口
    public static String getTypeListUrl = baseUrl + "getType";
    //点击上标签接口
    public static String getContentUrl = baseUrl + "getContent";
    //专家任务中关注地址
    public static String expertFollowUrl = baseUrl + "expert_follow";
    //获取提美商圈中的＋号按钮中的地址
    public static String getLookPlusUrl = baseUrl + "LookPlus";
    //专家课程列表接口
    public static String expertCommentsListUrl = baseUrl + "expertCommentsList";
    //获取好友分组列表
    public static String getGroupListUrl = baseUrl + "groupList";
    //我的——更多——资产—退款
    public static String getRefundLongListUrl = baseUrl + "refundLong";
    //添加好友分组
    public static String getAddGroupUrl = baseUrl + "addGroup";
    //移动好友
    public static String getMovePeopleUrl = baseUrl + "movePeople";
    //获取门店信息
    public static String storeDetailsUrl = baseUrl + "storeDetails";
    //评价列表
    public static String storeCommentLstUrl = baseUrl + "storeComment";
    //信发类型
    public static String getfindtypeListUrl = baseUrl + "findtype";
    //信发列表
    public static String findListUrl = baseUrl + "findlist";
    //消息-通知列表
    public static String getNoticeListUrl = baseUrl + "noticeList";
    //消息--关注列表
    public static String followListUrl = baseUrl + "followList";
    //获取他人收益图
    public static String getUserGainsListUrl = baseUrl + "userGains";
    //获取自己的收益图
    public static String getGainsListUrl = baseUrl + "myGains";
    //其他综合接口
    public static String getUserInfoUrl = baseUrl + "userInfo";
    //支付余额
    public static String getpayYueUrl = baseUrl + "payYue";
    //查看信发详情
    public static String finddetailsUrl = baseUrl + "finddetails";
    //我的信发列表
    public static String findPublilistUrl = baseUrl + "Publilist";
    //关注
    public static String followUrl = baseUrl + "follow";
    //点击资讯点赞的地址
    public static String xinfabulousUrl = baseUrl + "xinfabulous";
    //子信发点赞
    public static String pingfabulousUrl = baseUrl + "pingfabulous";
    //发布信发
    public static String publishpingUrl = baseUrl + "Publishping";

    //获取他人数据的接口
    public static String otherListUrl = baseUrl + "other";
    //获取项目数据接口
    public static String probjectListUrl = baseUrl + "probjectlist";
    //获取体验思考初始页面
    public static String experienceUrl = baseUrl + "experience";
    //修改收益图
    public static String editGainsUrl = baseUrl + "editGains";
    //上传图片文字
    public static String fileaddUrl = baseUrl + "fileadd";
    //下一步
    public static String nextreleaseUrl = baseUrl + "Releaseone";
    //发布一条体验笔记
    public static String finishReleaseUrl = baseUrl + "Release";
    //转发单个文件接口地址
    public static String danfileaddUrl = baseUrl + "danfileadd";
    //获取要转发的小视频列表地址
    public static String getRtmpListUrl = baseUrl + "getRtmpList";
    //我的直播回放地址
    public static String getMediaListUrl = baseUrl + "medias";
    //专家预告
    public static String getLiveTrailerListUrl = baseUrl + "LiveTrailer";
    //城市列表
    public static String getCityListUrl = baseUrl + "CityList";
    //定位地址
    public static String getCitySearchUrl = baseUrl + "Citysearch";
    //轮播地址接口
    public static String getCarouselListUrl = baseUrl + "Carousel";
    //保存评论
    public static String saveExpertComments = baseUrl + "expertComments";
    //项目列表地址
    public static String getProbjectTypeListUrl = baseUrl + "ProbjectType";
    //项目图片集合
    public static String getGuideImgListUrl = baseUrl + "GuideImg";
    //项目详情
    public static String getProbjectInfoUrl = baseUrl + "ProbjectInfo";
    //项目列表
    public static String getProbjectListUrl = baseUrl + "ProbjectList";
    //美丽商圈热门项目列表
    public static String getHotPorbjectListUrl = baseUrl + "HotPorbject";
    //我的预约宽泛模糊查询地址
    public static String getLikeSearchListUrl = baseUrl + "LikeSearch";
    //购物车接口
    public static String getmakeCarUrl = baseUrl + "makeCar";
    /**
     * Built like its neighbours: the literal path "makeReduce" is appended once, at class load, to
     * whatever baseUrl held at that moment. Reassigning baseUrl afterwards leaves this field and
     * every other derived URL unchanged. To point them at a different server, set the system
     * property before the class loads, or reassign each field. The default base ends in a slash,
     * so path names are appended with no separator. A property value without the trailing slash
     * would join directly, for example "api" plus "makeReduce" giving "apimakeReduce".
     */
    public static String getmakeReduceUrl = baseUrl + "makeReduce";
    //项目热推List
    public static String getProjecthotListUrl = baseUrl + "getprojecthot";
    //热门词汇列表接口
    public static String gethotListUrl = baseUrl + "pkeywords";
    //进入直播间记时器
    public static String getEnterLiveCounttimeUrl = baseUrl + "getinto";
    //我的主播详情
    public static String getLivePushIndexLstUrl = baseUrl + "livePushIndex";
    //直播间拉流地址
    public static String getLiveWatchUrl = baseUrl + "liveWatch";
    //开关全体禁言接口
    public static String getMuteallUrl = baseUrl + "muteall";
    //看单
    public static String getpayLookUrl = baseUrl + "payLook";
    //退出直播间
    public static String getSignoutUrl = baseUrl + "liveLeave";
    //主播信息
    public static String getAnchorinfoUrl = baseUrl + "Anchorinfo";
    //关注和取消观注地址
    public static String getAnchorguanzhuUrl = baseUrl + "follow";
    //美容商城
    //商城首页商品推荐地址
    public static String getGoodsIndexUrl = baseUrl + "goodsIndex";
    //添加购物车
    public static String getaddCarUrl = baseUrl+"addCar";
    //查找购物车
    public static String getMyCarUrl = baseUrl+"MyCar";
    //购物车订单地址
    public static String getbuyCarUrl = baseUrl+"buyCar";
    //购物车列表
    public static String getcarListUrl = baseUrl+"carList";
    //订单支付
    public static String getsaveCarUrl = baseUrl+"saveCar";
    //优惠券列表
    public static String getcarCouponUrl = baseUrl+"carCoupon";
    //订单评论
    public static String getGoodsEvaluateLstUrl = baseUrl + "goodsEvaluate";
    //获取邀请链接
    public static String getBuildInvitationUrl = baseUrl + "buildInvitation";
    //商品收藏
    public static String getGoodsCollectionUrl = baseUrl + "goodsCollection";
    //添加地址
    public static String getOrderAddressLstUrl = baseUrl + "orderAddress";
    //订单详情
    public static String getUserOrderInfoUrl = baseUrl + "getUserOrder";
    //编辑收货地址
    public static String setEditAddressUrl = baseUrl + "editAddress";
    //地址操作
    public static String setAddressOperatingUrl = baseUrl + "AddressOperating";
    //轮播图接口
    public static String getshopBannerLstUrl = baseUrl + "shopBanner";
    //美容商城 商品列表
    public static String getGoodsThemeLstUrl = baseUrl + "goodsTheme";
    //商品类别
    public static String getShopClassLstUrl = baseUrl + "shopClass";
    //提交订单
    public static String getPostOrderUrl = baseUrl + "postOrder";
    //确认收货送积分
    public static String getOrderScoreOneUrl = baseUrl + "scoreOne";
    //积分兑换商品
    public static String getGoodsScoreUrl = baseUrl + "goodsScore";
    //优惠券
    public static String getGoodsCouponLstUrl = baseUrl + "goodsCoupon";
    //商城一级界面
    public static String getShopindexClassLstUrl = baseUrl + "shopindexClass";
    //商品管理
    public static String getGoodsListUrl = baseUrl + "goodsList";
    //商品推荐列表
    public static String getGoodsThemeInfoListUrl = baseUrl + "goodsThemeInfo";
    //取消订单
    public static String cancleOrderUrl = baseUrl+"cancelOrder";
    //再次付款
    public static String orderNoPayUrl = baseUrl+"orderNoPay";
    //投诉商品退款
    public static String goodsRefundUrl = baseUrl+"goodsRefund";
    //商品退款时提交申请
    public static String getRefundApplicationUrl = baseUrl+"goodsRefund1";
    //申请分销
    public static String getDistributorApplyUrl = baseUrl + "distributorApply";
    //申请为分销申请前的判断接口
    public static String getDistributionUrl = baseUrl + "distribution";
    //申请为提现接口
    public static String getWithdrawalsUrl = baseUrl + "withdrawals";
    //用户的提现的商品列表
    public static String getBenefitGoodsLstUrl = baseUrl + "benefitGoods";
    //用户提交的报名订单
    public static String getBenefitOrderListUrl = baseUrl + "benefitList";
    //分销商列表
    public static String getDistributionListUrl = baseUrl+"distributionList";
    //银行卡列表
    public static String getBankListUrl = baseUrl+"bankList";
    //提现记录
    public static String getWithdrawalsListUrl = baseUrl+"withdrawalsList";
    //利润列表
    public static String getProfitListUrl = baseUrl + "profitList";
    //客户列表
    public static String getCustomerListUrl = baseUrl + "customerList";
    //添加提现记录
    public static String addWithdrawalsUrl = baseUrl + "addWithdrawals";
    //添加银行卡
    public static String addbankAddUrl = baseUrl + "bankAdd";
    //检查银行卡是否可以添加
    public static String checkBankUrl = baseUrl + "checkBank";
    //删除银行卡
    public static String getBankDelUrl = baseUrl + "bankDel";
    //申请分销
    public static String getIsDistributionUrl = baseUrl + "isDistribution";
    //健康商圈列表
    public static String getHealthylistUrl = baseUrl + "healthylist";
    //上传健康图片
    public static String getHealthyuploadUrl = baseUrl + "healthyupload";
    //查询图片健康分析
    public static String getHealthylistsUrl = baseUrl + "healthylists";
    //美容商城  订单评价
    public static String getOrderEvaluateUrl = baseUrl + "orderEvaluate";
    //文章列表
    public static String getArticleListUrl = baseUrl + "articleList";
    //领取代金券
    public static String useCoupon = baseUrl + "usecoupon";
    //员工明细列表
    public static String getDeatailedUrl = baseUrl + "Deatailed";
    //获取员工列表
    public static String getStaffVoteListUrl = baseUrl + "staffVote";
    //获取员工信息
    public static String getStaffInfosListUrl = baseUrl + "staffInfos";
    //投票员投手机号获取用户信息
    public static String getStaffUserinfoUrl = baseUrl + "staffUserinfo";
    //获取投票排行榜list
    public static String getVoteRankListUrl = baseUrl + "voteRank";
    //投票地址
    public static String getGiveVoteUrl = baseUrl + "giveVote";
    //赠送积分接口
    public static String getGiveIntegralUrl = baseUrl + "giveIntegral";
    //会员卡充值
    public static String getMainCardLstUrl = baseUrl + "mainCard";
    //获取会员卡的金额
    public static String getPcardInfoUrl = baseUrl + "pcard_info";
    //直接购买
    public static String getSureOrderUrl = baseUrl + "sureOrder";
}
