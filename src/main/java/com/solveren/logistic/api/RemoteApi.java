/*
 * Static client for the logistics server's Appapi endpoints, built on one Retrofit interface. Each
 * public method turns its arguments into a form body, query parameters or multipart parts, calls
 * the matching interface method and returns an RxJava 1 Observable that does the HTTP work on the
 * io scheduler and delivers results on the Android main thread. Several methods take the user id
 * from LoginManager.getCurrentUser(), so they need a signed-in user and throw NullPointerException
 * without one. The private helpers getStrBody and getImgBody turn strings and file paths into
 * multipart parts.
 */
package com.solveren.logistic.api;

import com.solveren.logistic.LoginManager;
import com.solveren.logistic.data.ApplyGoodsBean;
import com.solveren.logistic.data.DemandInfoBean;
import com.solveren.logistic.data.Result.AppInfoResult;
import com.solveren.logistic.data.Result.BaseResult;
import com.solveren.logistic.data.Result.BillDetailResult;
import com.solveren.logistic.data.Result.BillResult;
import com.solveren.logistic.data.Result.BoxListResult;
import com.solveren.logistic.data.Result.EvaluateResult;
import com.solveren.logistic.data.Result.InfoDetailResult;
import com.solveren.logistic.data.Result.InfoListResult;
import com.solveren.logistic.data.Result.LoginResult;
import com.solveren.logistic.data.Result.RegisterResult;
import com.solveren.logistic.data.Result.UploadHeadImgResult;
import com.solveren.logistic.data.Result.UserInfoResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 远程Service服务
 */
public class RemoteApi extends BaseApi {

    /**
     * Created once, when the class is first used, from the Retrofit instance that BaseApi's
     * getRetrofit supplies; the base URL and converters come from there.
     */
    protected static final LogisticsService service = getRetrofit().create(LogisticsService.class);

    /**
     * Relative paths are appended to the base URL; the two paths that start with "/" are resolved
     * against the host root, so any path segment in the base URL is dropped for them.
     */
    private interface LogisticsService {

        @POST("Appapi/User/impl_login_ruser")
        Observable<LoginResult> login(@Body RequestBody user);

        /**
         * p is the page number, ptype the type and ruid the current user id, all as query
         * parameters.
         */
        @GET("Appapi/Demand/list_demand")
        Observable<InfoListResult> getInfoList(@Query("p") int page, @Query("ptype") int type, @Query("ruid") String ruid);

        /**
         * Every entry of the map becomes a query parameter, next to ruid.
         */
        @GET("Appapi/Demand/search_demand")
        Observable<InfoListResult> getInfoListByQuery(@QueryMap Map<String, String> params, @Query("ruid") String ruid);

        @GET("Appapi/Demand/detail_demand")
        Observable<InfoDetailResult> getInfoDetail(@Query("did") String did, @Query("ruid") String ruid);

        /**
         * Inquiry and quote use separate endpoints but the same single-field form body built by
         * the wrappers below.
         */
        @POST("Appapi/Order/impl_order_apply_forxj")
        Observable<BaseResult> applyByInquiry(@Body RequestBody list);

        @POST("Appapi/Order/impl_order_apply_forbj")
        Observable<BaseResult> applyByQuote(@Body RequestBody list);

        @GET("Appapi/Order/list_order")
        Observable<BillResult> getBillList(@Query("uid") String uid,
                                           @Query("p") int page, @Query("type") int type, @QueryMap Map<String, String> params);

        /**
         * The part name carries its own filename attribute, so the Content-Disposition header
         * reads name="doimg"; filename="do_img.png" and the server receives a file upload instead
         * of a plain field.
         */
        @POST("Appapi/Order/impl_order_startimgup")
        @Multipart
        Observable<BaseResult> uploadStartBillImg(@Part("do_curid") RequestBody billId,
                                                  @Part("do_uid") RequestBody userId,
                                                  @Part("doimg\"; filename=\"do_img.png")
                                                  RequestBody doimg);

        @POST("Appapi/Order/impl_order_start")
        Observable<BaseResult> sendStartBill(@Body RequestBody ids);

        @POST("Appapi/Order/impl_order_back")
        Observable<BaseResult> sendOrderBack(@Body RequestBody param);

        @POST("Appapi/Order/impl_order_finance_ck")
        Observable<BaseResult> finishOrder(@Body RequestBody param);

        @POST("Appapi/Common/impl_send_phonever")
        Observable<BaseResult> getValidate(@Body RequestBody body);

        @POST("Appapi/User/impl_update_ruser_pwd")
        Observable<BaseResult> changePassword(@Body RequestBody params);

        @POST("/Appapi/Order/impl_ck_order")
        Observable<BaseResult> comfirmBillChange(@Body RequestBody body);

        @POST("/Appapi/Order/impl_order_finance_extra")
        Observable<BaseResult> applyExtraFinance(@Body RequestBody body);

        @GET("Appapi/Order/detail_order")
        Observable<BillDetailResult> getBillDetail(@Query("uid") String ruid, @Query("doid") String doid);

        @GET("Appapi/Order/get_judge_forur")
        Observable<EvaluateResult> getEvaluateMsg(@Query("doid") String doid, @Query("uid") String uid);

        @GET("Appapi/User/get_r_userinfo")
        Observable<UserInfoResult> getUserInfo(@Query("ruid") String uid);

        /**
         * Same filename trick as the start-bill upload, here for the head image part.
         */
        @Multipart
        @POST("Appapi/User/impl_update_ruser_hdimg")
        Observable<UploadHeadImgResult> uploadHeadImg(@Part("ruid") RequestBody uid,
                                                      @Part("u_headerimg\"; filename=\"head_img.png") RequestBody img);

        /**
         * Six fixed text parts, plus whatever extra parts the caller puts in the map.
         */
        @Multipart
        @POST("Appapi/Order/impl_agree_cancel_order")
        Observable<BaseResult> confirmCancel(@Part("ruid") RequestBody ruid,
                                             @Part("doid") RequestBody doid,
                                             @Part("dfe_amount") RequestBody dfe_amount,
                                             @Part("df_bankname") RequestBody df_bankname,
                                             @Part("df_bankaccount") RequestBody df_bankaccount,
                                             @Part("df_bankuser") RequestBody df_bankuser,
                                             @PartMap Map<String, RequestBody> map);

        /**
         * Takes no parameters.
         */
        @GET("Appapi/Common/list_sysboxinfo")
        Observable<BoxListResult> getBoxList();

        @GET("Appapi/Common/get_app_info")
        Observable<AppInfoResult> getAppInfo();

        /**
         * Seven fixed text parts; the map supplies further parts, such as a head image.
         */
        @Multipart
        @POST("Appapi/User/impl_reg_ruser")
        Observable<RegisterResult> register(@Part("phonenum") RequestBody phonenum,
                                            @Part("phonever") RequestBody phonever,
                                            @Part("passwd1") RequestBody passwd1,
                                            @Part("passwd2") RequestBody passwd2,
                                            @Part("ur_truename") RequestBody ur_truename,
                                            @Part("ur_customline") RequestBody ur_customline,
                                            @Part("ur_paytype") RequestBody ur_paytype,
                                            @PartMap Map<String, RequestBody> map);

        @Multipart
        @POST("Appapi/User/impl_update_ruser")
        Observable<BaseResult> changeRegisterInfo(@Part("ur_id") RequestBody user_id,
                                                  @Part("ur_truename") RequestBody name,
                                                  @Part("ur_customline") RequestBody line,
                                                  @Part("ur_paytype") RequestBody pay_type,
                                                  @PartMap Map<String, RequestBody> body);

        /**
         * Ten text parts and five image parts, each image sent with a fixed filename through the
         * same part-name trick.
         */
        @Multipart
        @POST("Appapi/User/impl_reg_ruser_rinfo")
        Observable<BaseResult> registerInfo(@Part("ur_id") RequestBody user_id,
                                            @Part("ur_truename") RequestBody name,
                                            @Part("ur_pcardid") RequestBody person_id,
                                            @Part("ur_carcode") RequestBody car_code,
                                            @Part("ur_customline") RequestBody line,
                                            @Part("ur_custombox") RequestBody box,
                                            @Part("ur_customprice") RequestBody price,
                                            @Part("ur_isdoublebox") RequestBody isDouble,
                                            @Part("ur_iscoldbox") RequestBody isCold,
                                            @Part("ur_paytype") RequestBody pay_type,
                                            @Part("ur_pcardimg_z\"; filename=\"info_person_front.png") RequestBody pf,
                                            @Part("ur_pcardimg_f\"; filename=\"info_person_back.png") RequestBody pb,
                                            @Part("ur_xslicimg\"; filename=\"info_xs.png") RequestBody xs,
                                            @Part("ur_jslicimg\"; filename=\"info_js.png") RequestBody js,
                                            @Part("ur_carimg_1\"; filename=\"info_car.png") RequestBody car);
    }

    /**
     * 司机端登陆
     *
     * @param phone    登录名(手机号)
     * @param password 密码
     * @return 登录结果
     */
    public static Observable<LoginResult> login(String phone, String password) {
        // Form-encoded fields u_phone and u_password; this call does not touch LoginManager, so
        // storing the user after success is the caller's job.
        RequestBody user = new FormBody.Builder()
                .add("u_phone", phone)
                .add("u_password", password)
                .build();
        // In RxJava 1, subscribeOn moves the subscription, and so the HTTP call, to the io
        // scheduler wherever it sits in the chain, while observeOn makes onNext and onError arrive
        // on the main thread; every method below uses the same pair.
        return service.login(user)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取所有信息(列表), 有查询条件时按条件查询
     *
     * @return info list
     */
    public static Observable<InfoListResult> getInfoList(int page, int type, Map<String, String> map) {
        // A non-null map, even an empty one, switches to the search endpoint; only null uses the
        // plain list call.
        if (map != null) {
            return getInfoListByQuery(page, type, map);
        } else {
            return service.getInfoList(page, type, LoginManager.getCurrentUser().getU_id())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        }
    }

    /**
     * 根据查询条件获取所有信息(列表)
     *
     * @return info list
     */
    public static Observable<InfoListResult> getInfoListByQuery(int page, int type, Map<String, String> map) {
        // Writes into the caller's map, overwriting any p or ptype already there; page 2 and type
        // 1 become p="2" and ptype="1". The map must therefore be mutable, and a reused map keeps
        // these keys.
        map.put("p", page + "");
        map.put("ptype", type + "");
        return service.getInfoListByQuery(map, LoginManager.getCurrentUser().getU_id())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 信息详情
     *
     * @param did did of the specific info
     * @return info detail
     */
    public static Observable<InfoDetailResult> getInfoDetail(String did) {
        // The user id travels as ruid next to the info id.
        return service.getInfoDetail(did, LoginManager.getCurrentUser().getU_id())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * apply for the info you want (询价 or 报价)
     *
     * @param publishType 1: 询价 其他: 报价
     * @param list apply param list 询价/报价物品的参数
     * @return result 申请结果
     */
    public static Observable<BaseResult> apply(int publishType, String did, List<ApplyGoodsBean> list) {
        // Only DemandInfoBean.TYPE_INQUIRY goes to the inquiry endpoint; every other value is sent
        // as a quote.
        return publishType == DemandInfoBean.TYPE_INQUIRY ? applyByInquiry(did, list) : applyByQuote(did, list);
    }

    /**
     * apply for the inquiry
     *
     * @param list apply param list 询价物品的参数
     * @return result 申请结果
     */
    public static Observable<BaseResult> applyByInquiry(String did, List<ApplyGoodsBean> list) {
        // Builds one JSON object per goods entry with box id, box count and unit offer; two
        // entries give an array of two such objects, in list order.
        JSONArray applyArr = new JSONArray();
        try {
            for (int i = 0; i < list.size(); i++) {
                JSONObject jsonObj = new JSONObject();
                ApplyGoodsBean bean = list.get(i);
                jsonObj.put("dob_boxid", bean.getId());
                jsonObj.put("dob_boxnum", bean.getNum());
                jsonObj.put("dob_single_offer", bean.getOffer());
                applyArr.put(jsonObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Wraps the array with the user id and the demand id; a null current user throws here,
        // outside the catch's reach only if getCurrentUser returns null, since that
        // NullPointerException is caught too and do_uid is then missing.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("do_uid", LoginManager.getCurrentUser().getU_id());
            jsonObj.put("do_did", did);
            jsonObj.put("dob_info", applyArr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The whole JSON travels as the string value of one form field, "applydata", not as a JSON
        // request body.
        RequestBody applyObj = new FormBody.Builder()
                .add("applydata", jsonObj.toString())
                .build();

        return service.applyByInquiry(applyObj)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * apply for the quote
     *
     * @param list apply param list 报价物品的参数
     * @return result 申请结果
     */
    public static Observable<BaseResult> applyByQuote(String did, List<ApplyGoodsBean> list) {
        // Same layout as the inquiry payload but without dob_single_offer, since a quote carries
        // only box id and count.
        JSONArray applyArr = new JSONArray();
        try {
            for (int i = 0; i < list.size(); i++) {
                JSONObject jsonObj = new JSONObject();
                ApplyGoodsBean bean = list.get(i);
                jsonObj.put("dob_boxid", bean.getId());
                jsonObj.put("dob_boxnum", bean.getNum());
                applyArr.put(jsonObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same wrapper as the inquiry payload: user id, demand id and the goods array.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("do_uid", LoginManager.getCurrentUser().getU_id());
            jsonObj.put("do_did", did);
            jsonObj.put("dob_info", applyArr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody applyObj = new FormBody.Builder()
                .add("applydata", jsonObj.toString())
                .build();

        return service.applyByQuote(applyObj)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * get bill list
     *
     * @param page 页号
     * @param type 订单类型
     * @return 订单列表
     */
    public static Observable<BillResult> getBillList(int page, int type, Map<String, String> params) {
        // A null filter map is swapped for an empty one so the @QueryMap argument is never null.
        Map<String, String> map;
        if (params == null) {
            map = new HashMap<>();
        } else {
            map = params;
        }
        // The current user's id goes out as uid, with page and type as p and type.
        return service.getBillList(LoginManager.getCurrentUser().getU_id(), page, type, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * upload start-bill img 上传订单开始运输之前的图片
     *
     * @param billId   任务申请 id
     * @param filePath 图片文件路径
     * @return 上传结果
     */
    public static Observable<BaseResult> uploadStartBillImg(String billId, String filePath) {
        // Both ids are sent as text parts labelled application/json carrying the raw string, not a
        // JSON document.
        RequestBody id = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), billId);
        RequestBody uid = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), LoginManager.getCurrentUser().getU_id());
        // The file is read when the request body is written, not here, so it must still exist when
        // the call runs.
        RequestBody img = getImgBody(filePath);

        return service.uploadStartBillImg(id, uid, img)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * send start-bill 将订单状态改为开始运输
     *
     * @param billId 任务申请 id(doid)
     * @return 修改结果
     */
    public static Observable<BaseResult> sendStartBill(String billId) {
        // Form fields do_curid and do_uid; unlike the upload above, this is a plain form post with
        // no image.
        RequestBody ids = new FormBody.Builder()
                .add("do_curid", billId)
                .add("do_uid", LoginManager.getCurrentUser().getU_id())
                .build();

        return service.sendStartBill(ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 提货订单回单
     *
     * @param orderId          订单ID
     * @param userId           用户ID
     * @param bank_name        银行名称
     * @param bank_number      账号
     * @param bank_person_name 开户人
     */
    public static Observable<BaseResult> sendOrderBack(String orderId, String userId, String bank_name,
                                                       String bank_number, String bank_person_name) {
        // Unlike most calls here, the user id comes from the caller rather than from LoginManager.
        RequestBody param = new FormBody.Builder()
                .add("do_curid", orderId)
                .add("do_uid", userId)
                .add("df_bankname", bank_name)
                .add("df_bankaccount", bank_number)
                .add("df_bankuser", bank_person_name)
                .build();
        return service.sendOrderBack(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 打出结单信息，订单状态变为已完成
     *
     * @param do_uid        货主标识
     * @param do_id         订单标识
     * @param jf_score      评分
     * @param jf_judge_con  评论内容
     */
    public static Observable<BaseResult> finishOrder(String do_uid, String do_id,
                                                     String jf_score, String jf_judge_con) {
        // The four values go out unchanged as form fields; the score is already a string.
        RequestBody param = new FormBody.Builder()
                .add("do_uid", do_uid)
                .add("do_id", do_id)
                .add("jf_score", jf_score)
                .add("jf_judge_con", jf_judge_con)
                .build();
        return service.finishOrder(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 注册下一步
     */
    public static Observable<RegisterResult> register(String phonenum,
                                                      String phonever,
                                                      String passwd1,
                                                      String passwd2,
                                                      String ur_truename,
                                                      String ur_customline,
                                                      String ur_paytype,
                                                      Map<String, RequestBody> headImg) {
        // Each string is wrapped by getStrBody, so a null argument is sent as an empty part; the
        // map's parts are added after the seven fixed ones.
        return service.register(getStrBody(phonenum),
                getStrBody(phonever),
                getStrBody(passwd1),
                getStrBody(passwd2),
                getStrBody(ur_truename),
                getStrBody(ur_customline),
                getStrBody(ur_paytype),
                headImg)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 注册下一步 注册资料提交
     */
    public static Observable<BaseResult> registerInfo(String user_id,
                                                      String name,
                                                      String person_id,
                                                      String car_code,
                                                      String line,
                                                      String box,
                                                      String price,
                                                      int is_double,
                                                      int is_cold,
                                                      int pay_type,
                                                      String pf,
                                                      String pb,
                                                      String xs,
                                                      String js,
                                                      String car) {
        // The three int flags are sent as decimal text, so is_double 1 becomes "1"; the five image
        // paths go through getImgBody, so none may be null.
        return service.registerInfo(getStrBody(user_id),
                getStrBody(name),
                getStrBody(person_id),
                getStrBody(car_code),
                getStrBody(line),
                getStrBody(box),
                getStrBody(price),
                getStrBody(is_double + ""),
                getStrBody(is_cold + ""),
                getStrBody(pay_type + ""),
                getImgBody(pf),
                getImgBody(pb),
                getImgBody(xs),
                getImgBody(js),
                getImgBody(car)
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 修改注册资料
     */
    public static Observable<BaseResult> changeRegisterInfo(String user_id,
                                                            String name,
                                                            String line,
                                                            int pay_type,
                                                            Map body) {
        // The map is passed through unchecked; its keys must be String and its values RequestBody
        // to match the interface's part map.
        return service.changeRegisterInfo(getStrBody(user_id),
                getStrBody(name),
                getStrBody(line),
                getStrBody(pay_type + ""),
                body
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取自定义箱型信息
     */
    public static Observable<BoxListResult> getBoxList() {
        return service.getBoxList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取登陆验证
     */
    public static Observable<BaseResult> getValidate(String phonenum) {
        // The phone number is the only form field.
        RequestBody body = new FormBody.Builder()
                .add("phonenum", phonenum)
                .build();
        return service.getValidate(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * api 修改密码
     */
    public static Observable<BaseResult> changePassword(String phonenum,
                                                        String phonever,
                                                        String newpwd,
                                                        String newpwd_ck) {
        // Phone number, verification value and the new password twice, each as its own form field.
        RequestBody body = new FormBody.Builder()
                .add("phonenum", phonenum)
                .add("phonever", phonever)
                .add("newpwd", newpwd)
                .add("newpwd_ck", newpwd_ck)
                .build();
        return service.changePassword(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取个人资料
     */
    public static Observable<UserInfoResult> getUserInfo(String id) {
        // The id is passed as ruid, so any user's info can be asked for, not only the signed-in
        // user's.
        return service.getUserInfo(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 上传头像
     */
    public static Observable<UploadHeadImgResult> uploadHeadImg(String id, String filePath) {
        // The id becomes a text part and the file at filePath the head image part.
        return service.uploadHeadImg(getStrBody(id), getImgBody(filePath))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取订单详情
     */
    public static Observable<BillDetailResult> getBillDetail(String userId, String billId) {
        // userId is sent as uid and billId as doid.
        return service.getBillDetail(userId, billId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取新版本信息
     */
    public static Observable<AppInfoResult> getAppInfo() {
        return service.getAppInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取评价消息
     */
    public static Observable<EvaluateResult> getEvaluateMsg(String doid, String uid) {
        // Both ids are passed straight through as query parameters.
        return service.getEvaluateMsg(doid, uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 申请额外运费
     */
    public static Observable<BaseResult> applyExtraFinance(String oid, String uid,
                                                           int type, String amount, String syno) {
        // type is converted to decimal text; all five values go out as form fields with the dfe
        // prefix.
        RequestBody body = new FormBody.Builder()
                .add("dfe_oid", oid)
                .add("dfe_ruid", uid)
                .add("dfe_type", type + "")
                .add("dfe_amount", amount)
                .add("dfe_syno", syno)
                .build();
        return service.applyExtraFinance(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * 确认订单变更
     */
    public static Observable<BaseResult> comfirmBillChange(String uid, String id, int ck) {
        // ck is sent as decimal text in do_ck_result, next to the order and user ids.
        RequestBody body = new FormBody.Builder()
                .add("do_id", id)
                .add("do_uid", uid)
                .add("do_ck_result", ck + "")
                .build();
        return service.comfirmBillChange(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * api 确认取消
     */
    public static Observable<BaseResult> confirmCancel(String ruid,
                                                       String doid,
                                                       String dfe_amount,
                                                       String df_bankname,
                                                       String df_bankaccount,
                                                       String df_bankuser,
                                                       Map params) {
        // Each text value goes through getStrBody, so nulls become empty parts, and the caller's
        // map adds its parts after these six.
        return service.confirmCancel(getStrBody(ruid),
                getStrBody(doid),
                getStrBody(dfe_amount),
                getStrBody(df_bankname),
                getStrBody(df_bankaccount),
                getStrBody(df_bankuser),
                params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Null becomes an empty string because RequestBody.create needs non-null content; a null name
     * is therefore sent as an empty part rather than left out. Every text part is labelled
     * application/json with UTF-8.
     */
    private static RequestBody getStrBody(String content) {
        if (content == null) {
            content = "";
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }

    /**
     * new File throws NullPointerException for a null path; a path to a missing file fails only
     * when the request is sent, and that error reaches the subscriber through onError.
     */
    private static RequestBody getImgBody(String filePath) {
        File img = new File(filePath);
        return RequestBody.create(MediaType.parse("image/png; charset=UTF-8"), img);
    }

}
