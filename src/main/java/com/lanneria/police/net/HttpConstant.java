/*
 * Holds the backend endpoint paths as string constants. Each path starts with a slash because
 * CSHttp and ImageUtil append it directly to the base URL from UrlUtils.getHTUrl().
 */
package com.lanneria.police.net;

public class HttpConstant {
    /**
     * Account endpoints: SMS code, register, password change, login, logout and user info.
     */
    public final static String SEND_PHONE_CODE = "/sms/sendPhoneCode";
    public final static String REGISTER = "/user/register";
    public final static String UPDATE_PWD = "/user/forgetAndUpdatePwd";
    public final static String LOGIN = "/login/login";
    public final static String LOGIN_OUT = "/login/loginOut";
    public final static String GET_USER_INFO = "/user/getUserInfor";
    /**
     * The only int field here; it is not a path.
     */
    public final static int val = 2;
    /**
     * Paths under /personal cover the user's own data: profile, messages, appointments, feedback
     * and version update.
     */
    public final static String SUBMIT_USER_INFO = "/personal/submitPersonalInfo";
	/**
	 * The comprehensive group covers file upload, letters and visits, approvals, inspections and
	 * online reminders.
	 */
	public final static String FILE_UPLOAD = "/comprehensive/FileUpload";
    public final static String MESSAGES = "/personal/getPersonalMessage";
    /**
     * The /api/news prefix is used only by this constant.
     */
    public final static String NEWS_LIST = "/api/news/newsList";
    public final static String LETTER = "/comprehensive/LetterAndVisitHal";
    /**
     * The /exitAndEntry paths cover results, statements, station lists and the department and city
     * lookups further down.
     */
    public final static String GETPRRESULT = "/exitAndEntry/getRprResult";
    public final static String GET_STATEMENT = "/exitAndEntry/getStatement";
    /**
     * Four plugin paths: the user's plugins, all plugins, submit and delete.
     */
    public final static String GET_PLUGINS = "/plugins/getPlugins";
    public final static String DELETE_PLUGIN = "/plugins/deletePlugin";
    public final static String ALL_PLUGINS  = "/plugins/getAllPlugins";
    public final static String SUBMIT_PLUGIN = "/plugins/submitPlugins";
    public final static String EXIT_ENTRY_LIST  = "/exitAndEntry/getExitAndEntry";
    public final static String GET_RESULT = "/exitAndEntry/getResult";
    public final static String GET_STATION_LIST = "/exitAndEntry/getStationList";
    public final static String ExitAndEntryResult = "/exitAndEntry/getExitAndEntryResult";
    public final static String getAllYyId = "/personal/getAllYyId";
    public final static String geIdDeptList = "/exitAndEntry/geIdDeptList";
    public static final String getCauseList = "/personal/getCauseList";
    /**
     * The /api/CarInformation paths cover licences, card binding, accidents, scores, road
     * management, move-car notices and monitoring points.
     */
    public static final String myDriverLicense = "/api/CarInformation/myDriverLicense";
    public static final String CAR_CARD_BINDING   = "/api/CarInformation/CarCardBinding";
    public static final String ACCIDENT_INQUIRY = "/api/CarInformation/AccidentInquiry";
    public static final String DRIVERS_SCORE = "/api/CarInformation/DriversIllegalScore";
    public static final String ROAD_MANAGEMENT = "/api/CarInformation/RoadManagement";
    public static final String NOTIFICATION_MOVE_CAR = "/api/CarInformation/NotificationsToCar";
    public static final String PEOPLE_CARD_BINDING = "/api/CarInformation/PeopleCardBinding";
    public static final String MONITORING_POINT_DISTRIBUTION = "/api/CarInformation/MonitoringPointDistribution";
    public static final String VERSION_UPDATE = "/personal/versionUpdate";
    public static final String MY_APPOINTMENT = "/personal/myAppointment";
    public static final String FEEDBACK = "/personal/backMessage";
    public static final String CAR_INFORMATION = "/api/CarInformation/gethpzl";

    //湟源政务一体化
    public final static String MY_CAR = "/api/CarInformation/myCar";
    /**
     * Case paths under /api/case: case number, open case and open messages.
     */
    public final static String GET_CASE_NUMBER = "/api/case/getCaseNumber";
    public final static String OPEN_CASE = "/api/case/openCase";
    public static final String OPEN_MESSAGE = "/api/case/openMessage";
    public static final String OPEN_MESSAGE_LIST = "/api/case/openMessageList";


    //咨询
    public static final String ONLINE_CONSULTING = "/personal/onlineConsulting";
    /**
     * The consultation list and detail paths go with ONLINE_CONSULTING above them.
     */
    public static final String CONSULTATION_LIST = "/personal/myConsultationList";
    public static final String MY_CONSULTATION_DETAIL = "/personal/myConsultationDetail";
    //审批
    public static final String APPROVAL_LIST = "/comprehensive/administrativeApprovalList";
    //督察   列表
    public static final String INSPECTION_LIST = "/comprehensive/AdministrativeInspectionList";
    //督察  详情
    public static final String INSPECTION_DETAIL= "/comprehensive/AdministrativeInspections";

    //督察  参加人
    public static final String INSPECTION_DETAIL_LIST= "/comprehensive/AdministrativeInspection";

    //在线提醒
    public static final String ONLINE_REMINDER = "/comprehensive/getOnlineReminder";
    //预约警官
    public static final String POLICE_RESERVATION = "/personal/PoliceReservation";

    //图形验证码
    public static final String IMG_CAPTCHA_CODE = "/captcha/imgCaptchaCode";


    /**
     * More /exitAndEntry lookups: cities, ID results, departments, map coordinates and
     * organizations.
     */
    public static final String GET_CITY_LIST = "/exitAndEntry/getCityList";

    public static final String GET_ID_RESULT = "/exitAndEntry/getIDResult";

    /**
     * The path text is geDeptList, not the geIdDeptList used by the constant of that name above.
     */
    public static final String GET_DEPT_LIST = "/exitAndEntry/geDeptList";
    public static final String MAP_COORDINATES = "/exitAndEntry/getMapCoordinates";
    public static final String getOrganization = "/exitAndEntry/getOrganization";
}
