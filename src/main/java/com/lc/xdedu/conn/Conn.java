/*
 * Holds the compile-time string constants the request classes are built on. These are a base host
 * chosen by isTest, the interfaces/ service root, a set of full web and payment-callback URLs, and
 * many relative endpoint paths. The post classes in this package pass these paths to @HttpInlet,
 * which only accepts constant expressions, so every value here must stay a literal or a
 * concatenation of constants. Interface fields are implicitly public static final, so their values
 * are inlined into each class that uses them, and a change here only takes effect once those
 * classes are recompiled.
 */
package com.lc.xdedu.conn;

/**
 * 接口相关
 */
public interface Conn {
    //      是否为测试
    boolean isTest = false;

    /**
     * Both branches end in a slash, and with isTest false the second address is used. A
     * conditional on a constant boolean is itself a constant expression, which keeps HTTP and
     * SERVICE usable in annotations.
     */
    String HTTP = isTest ? "http://test.edu-service.example/" : "http://www.edu-service.example/";//正式环境
    /**
     * None of the relative paths below starts with a slash, so they fit straight after the
     * trailing slash here. For example, appending CAR_REDUCE_NUMBER would give the
     * interfaces/cart/reduce_number suffix.
     */
    String SERVICE = HTTP + "interfaces/";

    /**
     * These full URLs are written out with the production host and do not go through HTTP, so
     * setting isTest to true leaves them unchanged. The first three end with article_id= or a
     * trailing slash, so they are prefixes awaiting a value rather than complete addresses.
     */
    String ARTICLE_VIEW_WEB = "http://www.edu-service.example/interfaces/html/article_view?article_id=";//文章网页
    String SHAREMOBILE = "http://www.edu-service.example/interfaces/Other/myshare/type/";//APP安装页
    String SHAREMOBILE2 = "http://www.edu-service.example/interfaces/Other/code/uid/";//APP扫码二维码
    String USER_WEBURL = "http://www.edu-service.example/interfaces/Other/about/id/4.html";//用户协议
    String USER_PRIVACY_WEBURL = "http://www.edu-service.example/interfaces/Other/about/id/5.html";//隐私政策
    String USER_SERVICE_WEBURL = "http://www.edu-service.example/interfaces/Other/about/id/8.html";//服务协议
    String WECHAT_PAY_NOTIFYURL= "http://www.edu-service.example/interfaces/Wxpay/notifyurl";//微信支付回调地址
    String ALIPAY_NOTIFYURL = "http://www.edu-service.example/interfaces/Alipay/notifyurl";//支付宝支付回调地址
    //注册
    String INLET_MEMBER_REGISTER = "register/tel";

    String FORGET_LOGIN_PSW = "Auth/forget";
    //登录
    String LOGIN_POST = "Auth/Signin";
    //设置登录密码
    String SET_PSD = "Member/makepassword";
    //验证码
    String INLET_MEMBER_GET_CODE = "Auth/verification";
    //验证短信验证码
    String INLET_VER_CHECK = "sms/checkCodeInvalid";
    //修改用户头像
    String INLET_MEMBER_AVATAR_UPDATE = "Member/headimgurl";
    //修改昵称
    String NICKNAME_UPDATE = "Member/truename";
    //首页课程介绍--基础课程--课程简介
    String BASICS_LIST = "Curriculum/basicslist";
    //首页课程介绍--课程科目
    String CURRICULUM_TYPE = "Curriculum/currtype";
    //资讯公告列表
    String NEWS_LIST_POST = "index/index";
    //基础课程列表
    String CURRSHOW_LIST = "Curriculum/currshow_list";
    //基础课程了老师详情
    String CURRSHOW_TEACHER = "Curriculum/currshow_teacher";
    //公告资讯类型
    String OTHER_INFOLIST = "Other/infolist";
    //资讯公告
    String OTHER_NEWS_LIST="Other/newslist";
    //资讯公告详情
    String OTHER_INFO="Other/info";
    //设计首页
    String HOME_INDEX="Index/index";
    //列表选课
    String LINE_CLASS_LIST="Course/lineclasslist";
    //热门搜索
    String SEARCH_HOT_LIST = "index/search";
    //课程详情
    String COURSE_LINE_TEST_LIST = "Course/linetestlist";
    //模拟测试列表
    String LINE_TEST_SHOW="Course/linetestshow";
    //模拟测试题目
    String LINE_TEST_TEST="Course/linetesttest";
    //模拟测试答案解析
    String COURSE_EXPLANATION="Course/explanation";
    //题库精准
    String COURSE_ACCURACY="Course/accuracy";
    //全部
    String LINE_TEST_TOPIC_SHOW="Course/linetesttopicshow";
    //模拟测试题目(按分类)
    String LINE_TEST_TOPIC="Course/linetesttopic";
    /**
     * Letter case varies between paths: NEWS_LIST_POST is index/index while HOME_INDEX is
     * Index/index. Java compares strings case-sensitively, so keep each spelling exactly as
     * written.
     */
    String COURSE_TESTQUESTIONS_SHOW="Course/testquestions_show";
    //信息举报
    String RECOVERY_REPORTSUBMIT="Recovery/reportsubmit";
    //题库精准显示
    String COURSE_EXAMINATION_SHOW="Course/examinationshow";
    //讨论列表
    String COMMENT_SEA_LIST="Course/comment_sea_list";
    //讨论详情
    String COMMENT_SEA_SHOW="Course/comment_sea_show";
    //重点课程
    String SET_MEAL_SHOW="Index/setmealshow";
    //考试提交
    String COURSE_EXAM_SUBMIT="Course/examsubmit";
    //试听视频
    String COURSE_TRY_SEE="Course/trysee";
    //派别
    String PRACTICECLASSNAME="Practice/practiceclassname";
    //题库精准
    String PRACTICE_ACCURACY="Practice/accuracy";
    //题库精准提交
    String PRACTICE_EXAMSUBMIT="Practice/examsubmit";
    //题库精准显示
    String PRACTICE_EXAMINATIONSHOW="Practice/examinationshow";
    /**
     * Several Practice/ paths share their last part with a Course/ path, such as accuracy,
     * examsubmit, examinationshow and comment_sea_list. Each pair differs only in prefix, so
     * choose the constant by its prefix; for example, CourseAccuracyPost binds to COURSE_ACCURACY.
     */
    String PRACTICE_LINETESTCLASS="Practice/linetestclass";
    String PRACTICE_LINETESTLIST="Practice/linetestlist";

    //所有课程
    String CURRICULUM_CURRINDEX ="Curriculum/currindex";
    //精讲课程
    String CURRICULUM_CURR_SHOW ="Curriculum/currshow";

    //首页统计
    String PRACTICE_COMMENTSEACLASS = "Practice/commentseaclass";

    //派别练习
    String PRACTICE_INDEX = "Practice/index";//练习首页
    String PRACTICE_RECOMMENDATION = "Practice/recommendation";//每日一练
    String PRACTICE_PRACTICE_TYPE = "Practice/practice_type";//练习首页 - 新增题目类型划分
    String PRACTICE_PRACTICE_SHOW = "Practice/practice_show";//章节练习题目
    String PRACTICE_QUNBUJIEXI = "Practice/qunbujiexi";//精准-群步解析
    String PRACTICE_SETMEALSHOW = "Practice/setmealshow";//套餐列表
    String PRACTICE_PAYMENT = "Practice/Payment";//购买练习获取的信息
    String TRANSACTION = "Practice/transaction";//购买
    //[练习区]讨论
    String PRACTICE_COMMENT_SEA_LIST="Practice/comment_sea_list";//讨论发表列表


    //我的理化查点
    String RECOVERY_REVIEWLIST="Recovery/reviewlist";//提交评论列表
    /**
     * RECOVERY_REPORTSUBMIT, declared earlier, uses the same Recovery/ prefix as this group.
     */
    String RECOVERY_REVIETHUMBSUP="Recovery/reviethumbsup";//评论点赞
    String RECOVERY_REVIEWADD="Recovery/reviewadd";//评论信息提交
    String RECOVERY_MYTHUMBSLIST="Recovery/mythumbslist";//获取点赞信息
    String RECOVERY_MYRELEASEDEL="Recovery/myreleasedel";//删除我发表的信息
    String RECOVERY_MYRELEASELIST="Recovery/myreleaselist";//获取我发表的信息
    String RECOVERY_MYEVALUATELIST="Recovery/myevaluatelist";//获取我的评论信息
    String RECOVERY_PUBLISHLIST="Recovery/publishlist";//发表列表
    String RECOVERY_PUBLISHADD="Recovery/publishadd";//发表信息提交
    String RECOVERY_REPORTTYPE="Recovery/reporttype";//举报信息分类
    String MEMBER_UPLOADARR= "Member/uploadarr";//图片上传



    //错题本
    String MEMBER_WRONG_BOOK = "Member/wrongbook";//显示错题列表
    String WRONG_TOPIC_SHOW = "Member/wrongtopic";//错题分类显示
    String WRONG_TITLE_SHOW = "Member/wrongtitleshow";//错题详情显示
    String WRONG_HANDLE_SUBMIT = "Member/wronghandle";//错题提交
    //反馈
    String SETTING_FEEDBACK = "Member/feedbacklist";//意见反馈列表
    String FEED_BACK_TYPE = "Member/feedbacktype";//反馈分类
    //钱包
    String MEMBER_WALLET = "Member/wallet";//钱包
    String SET_PAY_PASSWORD = "Member/paypassword";//设置支付密码
    //我的课程和视频播放
    String COURSE_WATCHADD = "Course/watchadd";//保存当前视频播放进度
    String BASICS_SHOW = "Curriculum/basicsshow";//我的课程列表
    //获取支付信息
    String GO_PAY_MENT = "Payment/gopayment";
    String PAYMENT_INDEX = "Payment/index";
    //活动报名
    String INDEX_PROV = "Index/prov";
    /**
     * ADDRESS_AREA_LIST and ADDRESS_SET_DEFAULT use an address/ prefix, while the other address
     * paths use Member/. The prefixes are part of the path and are not interchangeable.
     */
    String ADDRESS_AREA_LIST = "address/linkage";
    String INDEX_CONVERSION = "Index/conversion";
    String INDEX_ACTIVITYADD = "Index/activityadd";
    //购物车
    String LOGIN_CAR_NUMBER = "cart/number";//购物车数量
    String CAR_LIST_POST = "cart/index";//购物车列表
    String CAR_ADD_NUMBER = "cart/add_number";//购物车加
    /**
     * CarReduceNumberPost binds to this path and sends cart_id and number with it.
     */
    String CAR_REDUCE_NUMBER = "cart/reduce_number";//购物车减
    String CAR_CONFIRM_ORDER = "cart/confirm_order";//购物车提交订单
    String ORDER_LIST_POST = "order/orderList";//订单列表
    String MY_ORDER_DETAILS = "order/orderDetails";//订单详情
    String NOPAY_CANCEL_ORDER = "order/cancel";//取消订单
    String DELETE_ORDER = "order/destroyOrder";//删除订单
    String CONFIRM_TAKE = "order/confirmCollect";//确认收货
    //收藏商品相关
    String COLLECT_GOOD = "goods/collect_goods";//收藏和取消收藏
    /**
     * CollectGoodsPost binds to COLLECT_GOOD and CollectGoodListPost binds to COLLECT_GOOD_LIST.
     */
    String COLLECT_GOOD_LIST = "goods/collect_goods_list";//收藏商品列表
    String COLLECT_GOOD_DELETE = "goods/collect_goods_delete";//删除收藏商品列表
    //地址
    String ADDRESS_LIST = "Member/addresslist";//地址列表
    String ADDRESS_ADD = "Member/addressadd";//添加地址
    String UPDATA_ADDRESS = "Member/addressupdate";//修改地址
    String DELETE_ADDRESS = "Member/addressdel";//删除地址
    String ADDRESS_SET_DEFAULT = "address/set_default";//设置默认地址
    String MY_MYWALLET="Member/mybalance";
    String MY_REFERRALS="Member/myreferrals";
    String UPLOAD_PIC = "Member/upload";//提交图片
    //设置密码
    String UPDATA_LOGIN_PASSWORD = "Member/resetpassword";//修改登录密码
    //取现
    String WITH_DRAWAL = "Member/withdrawal";
    String MY_INDEX = "Member/myuser";//个人中心主页
    //认证转换
    String AUTH_CHANGE="Member/replace";
    String AUTH_MY_QRCODE="Auth/myqrcode";
    //优惠券列表
    String COUPON_LIST="member_coupon/index";
    //删除
    String DELETE_CART="cart/delete";
    /**
     * Like the cart, order and goods paths, this group mixes prefixes, so each constant's full
     * string is what identifies its endpoint.
     */
    String CANCELLATION="Member/cancellation";
    String WATCH_HISTORY="Member/watchhistory";
}
