/*
 * Static helpers shared across screens: fixed option lists for selection dialogs, JSON-to-entity
 * and JSON-to-list conversion through Gson, password hashing, Glide image loading, launching the
 * image pager with URLs built from a fixed server base, and small string, date, size and paging
 * calculations. No instances are created and nothing is kept between calls except the public Gson
 * instance in myGson, which jsonToList uses. The list parsers build a List<T> type through the
 * private ParameterizedTypeImpl so that Gson knows the element class. The three picture viewers
 * fill the same intent extras, so any change to the extra keys or flags must be made in all of
 * them.
 */
package com.ralbeto.yc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralbeto.yc.R;
import com.ralbeto.yc.entity.ImgEntity;
import com.ralbeto.yc.imagepager.ImagePagerActivity;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class ComData {



    /**
     * Integer codes for the kinds of choice; the values run from 1 to 26 with 22 unused, and each
     * must stay distinct so one code maps to one kind.
     */
    public final static int CHOICE_CUSTORM = 1;
    public final static int CHOICE_PROVICE = 2;
    public final static int CHOICE_ZHIPAI = 3;
    public final static int CHOICE_ZIXUN = 4; // 问题
    public final static int CHOICE_JUBAO = 5; // 举报
    public final static int CHOICE_YICHANG = 6;// 异常
    public final static int CHOICE_ZHUANFA = 7;
    public final static int CHOICE_GONGSI = 8;//  快企快企查
    public final static int CHOICE_WRITE = 9;
    public final static int CHOICE_BIAOQIAN = 10;// 快企查标签
    public final static int CHOICE_HUOYUAN = 11;// 下单 货源地
    public final static int CHOICE_DINGHUO = 12;
    public final static int CHOICE_JIESUAN = 13;//下单结算
    public final static int CHOICE_YAUNYIN = 14;//选司机 原因
    public final static int CHOICE_ZHONGDUI = 15;//选司机 中队
    public final static int CHOICE_XIANJU = 16; // 司机选县
    public final static int CHOICE_ANYOU = 17;// 选择案由类型
    public final static int CHOICE_CHELEIXING = 18;// 选择车辆类型
    public final static int CHOICE_CHEYANSE = 19;// 车颜色
    public final static int CHOICE_CHEPAI = 20;// 车牌
    public final static int CHOICE_CAR = 21; // 车牌 1是车牌 2是车系
    public final static int CHOICE_BIAOTI = 23;// 标题
    public final static int CHOICE_REN = 24;
    public final static int CHOICE_XXM = 25;// 信息码
    public final static int CHOICE_CBS = 26;


    /**
     * Builds a new list on each call: one HashMap per label, holding it under the single key
     * "name", in array order, so index 0 of the result is the first label.
     */
    public static List<HashMap<String, String>> getWenTi() {
        String name[] = {"咨询类", "举报类", "投诉类", "其他类"};
        List<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();// 新建ArrayList

        for (int i = 0; i < name.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("name", name[i]);
            listItem.add(map);
        }

        return listItem;
    }


    /**
     * Same shape as getWenTi: a new list of single-key "name" maps in array order.
     */
    public static List<HashMap<String, String>> getJuBao() {
        String name[] = {"电话举报", "短信举报", "微信举报", "现场举报", "其他"};
        List<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();// 新建ArrayList

        for (int i = 0; i < name.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("name", name[i]);
            listItem.add(map);
        }

        return listItem;
    }


    public static List<HashMap<String, String>> getZhouQi() {
        String name[] = {"每周一", "每周二", "每周三", "每周四", "每周五"};
        List<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();// 新建ArrayList

        for (int i = 0; i < name.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("name", name[i]);
            listItem.add(map);
        }

        return listItem;
    }

    /**
     * Same pattern; callers index into the result by position, so reordering the array changes
     * which item a stored index means.
     */
    public static List<HashMap<String, String>> getDingHuo() {
        String name[] = {"网上订货", "电话订货", "手机订货", "微信订货"};
        List<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();// 新建ArrayList

        for (int i = 0; i < name.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("name", name[i]);
            listItem.add(map);
        }

        return listItem;
    }

    public static List<HashMap<String, String>> getJieSuan() {
        String name[] = {"电子结算", "现金结算"};
        List<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();// 新建ArrayList

        for (int i = 0; i < name.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("name", name[i]);
            listItem.add(map);
        }

        return listItem;
    }

    public static List<HashMap<String, String>> getCarLx() {
        String name[] = {"大客车", "商务车", "面包车", "小轿车", "小型货车", "中型货车", "大型货车", "其它"};
        List<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();// 新建ArrayList

        for (int i = 0; i < name.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("name", name[i]);
            listItem.add(map);
        }

        return listItem;
    }

    public static List<HashMap<String, String>> getCarCs() {
        String name[] = {"黑色", "银色", "白色", "红色", "黄色", "蓝色", "其它"};
        List<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();// 新建ArrayList

        for (int i = 0; i < name.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("name", name[i]);
            listItem.add(map);
        }

        return listItem;
    }



    /**
     * Ten entries; positions follow the array, with the temporary-plate label at index 7.
     */
    public static List<HashMap<String, String>> getCarPai() {
        String name[] = {"蓝色", "黄色", "黑色", "白色", "渐变绿色", "黄绿双拼色", "蓝白渐变色", "临时车牌", "绿色" ,"红色"};
        List<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();// 新建ArrayList

        for (int i = 0; i < name.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("name", name[i]);
            listItem.add(map);
        }

        return listItem;
    }




    /**
     * 去掉最后一个字符
     */
    public static String subString(String CString) {

        // Null and empty input both give "" instead of failing in substring; otherwise the last
        // char is cut, e.g. "a,b," becomes "a,b".
        if (TextUtils.isEmpty(CString)) {
            return "";
        }

        return CString.substring(0, CString.length() - 1);
    }

    /**
     * Integer division truncates, so 1536000 gives 1536000 / 1048576 = 1, i.e. "1MB", and 2048
     * gives "2KB"; a null argument throws on unboxing.
     */
    public static String ShowLongFileSzie(Long fileS) {// 转换文件大小
        String fileSizeString = "";
        if (fileS >= 1024 * 1024) {
            fileSizeString = (fileS / (1024 * 1024)) + "MB";
        } else if (fileS >= 1024) {
            fileSizeString = (fileS / 1024) + "KB";
        } else if (fileS < 1024) {
            fileSizeString = fileS + "B";
        } else {
            fileSizeString = "0KB";
        }
        return fileSizeString;
    }

    /**
     * Parses a JSON array into a List of clazz. Of the two setDateFormat calls, the later one
     * takes effect, so dates are read with the "yyyy-MM-dd HH:mm" pattern, unlike myGson's seconds
     * pattern.
     */
    public static <T> List<T> stringToList(String json, Class clazz) {
        //生成List<T> 中的 List<T>
        Type type = new ParameterizedTypeImpl(clazz);
        //根据List<T>的 类型 生成List<T>
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .setDateFormat("yyyy-MM-dd HH:mm").create().
                        fromJson(json, type);
    }

    /**
     * 解析json数组，没有数组（服务端省略空列表）时为空列表
     */
    public static <T> List<T> stringToList(JSONArray array, Class clazz) {
        // A null array is turned into "[]" so the caller gets an empty list instead of having to
        // handle null.
        return stringToList(array == null ? "[]" : array.toString(), clazz);
    }

    public static <T> T stringToEntity(String json, Class clazz) {
        Gson gson = new Gson();
        // Casting the Class to Type selects Gson's fromJson(String, Type) overload; the unchecked
        // cast to T is only as sound as the caller's choice of clazz.
        return (T) gson.fromJson(json, (Type) clazz);
    }

    /**
     * 密码不存明文：存加盐的 PBKDF2 摘要，"盐:摘要"（Base64）
     */
    public static String hashPassword(String password) {
        // Returns "saltBase64:hashBase64". A new 16-byte random salt is drawn on each call, so the
        // same password gives different strings each time; checking a password means splitting on
        // ':' (Base64 never contains it) and re-deriving with the same algorithm, 10000 iterations
        // and 256-bit (32-byte) length.
        try {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // On an unavailable algorithm the result is "", which callers must not store as a
            // valid hash; a null password throws before this point.
            return "";
        }
    }

    /**
     * Describes List<clazz> to Gson: raw type List, one type argument, and a null owner because
     * List is a top-level type.
     */
    private static class ParameterizedTypeImpl implements ParameterizedType {
        Class clazz;

        public ParameterizedTypeImpl(Class clz) {
            clazz = clz;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{clazz};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }


        @Override
        public Type getOwnerType() {
            return null;
        }
    }

    /**
     * Empty or null key gives ""; a missing extra also gives "", so callers never see null. A null
     * activity throws.
     */
    public static String getExtra(String key, Activity activity) {
        if (!TextUtils.isEmpty(key)) {
            if (activity.getIntent().getStringExtra(key) != null) {
                return activity.getIntent().getStringExtra(key);
            } else {
                return "";
            }
        } else {
            return "";
        }

    }

    /**
     * 延迟100毫秒后在主线程显示Toast
     **/
    public static void getToast(final Context context, final String msg) {
        // A background thread waits 100 ms and then hands the toast to the UI thread through
        // Utils.runOnUiThread. An interrupt during the sleep prints the trace and shows no toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    Utils.runOnUiThread(runnable);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Initialised as a field of the anonymous Runnable, so it already exists when run()
            // posts it.
            Runnable runnable = new Runnable() {


                public void run() {
                    T.showShort(context, msg);
                }
            };
        }).start();
    }

    public static String getRemoveTrim(TextView textView){
        return textView.getText().toString().trim();
    }

    /**
     * True when the trimmed text is empty or is still one of the two placeholder prompt strings,
     * so an untouched field counts as empty.
     */
    public static boolean ifEmpty(TextView view){
        if (TextUtils.isEmpty(view.getText().toString().trim())) {
            return true;
        }else if ("请选择".equals(view.getText().toString().trim())) {
            return true;
        }else if ("请输入".equals(view.getText().toString().trim())) {
            return true;
        }  else {
            return false;
        }
    }

    public static void getGlidLoad(Context context, Object object, ImageView img){
        // Disk caching is off, so every load goes back to the source; the error drawable is shown
        // on failure.
        Glide.with(context).load(object).error(R.mipmap.img_error2).diskCacheStrategy(DiskCacheStrategy.NONE).into(img);
    }

    public static void getGlidLoad2(Context context, Object object, ImageView img){
        // Unlike getGlidLoad, this skips only the memory cache and keeps Glide's default disk
        // caching.
        Glide.with(context).load(object).error(R.mipmap.img_error2).skipMemoryCache(true).into(img);
    }

    public static boolean noEmpty(String text){
        // The literal text "null" counts as empty along with null and "".
        if (text == null || "".equals(text) || "null".equals(text)){
            return false;
        }else {
            return true;
        }
    }


    // 查看图片
    public static void seePicture(List<String> data, int index, Context context){
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the pager. The cast requires
        // the given list to be Serializable at runtime (ArrayList is), else ClassCastException.
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", (Serializable) data);
        intent.putExtra("image_index", index);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }

    // 查看图片
    public static void seePicture1(List<ImgEntity> data, int index, Context context){
        List<String> list = new ArrayList<String>();
        for (ImgEntity imgEntity : data){
            // Each entity path is appended to the fixed server base to form a full URL; an empty
            // list opens the pager with no URLs.
            list.add("http://203.0.113.10:8088/" + imgEntity.getPath());
        }
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", (Serializable) list);
        intent.putExtra("image_index", index);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }

    // 查看图片，不包含最后一张
    public static void seePicture2(List<ImgEntity> data, int index, Context context){
        List<String> list = new ArrayList<String>();
        // Every item except the last is copied, so 4 entities give 3 URLs; index is passed
        // unchanged and counts positions in this shorter list.
        for (int i = 0 ; i < data.size() ; i++){
            if(i != (data.size() -1)){
                list.add("http://203.0.113.10:8088/" + data.get(i).getPath());
            }
        }
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", (Serializable) list);
        intent.putExtra("image_index", index);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }

    /**
     * 加载网络图片
     */
    public static void getGlidLoadInter(Context context, Object object, ImageView img){
        Glide.with(context)
                .load("http://203.0.113.10:8088/" + object)
                .error(R.mipmap.img_error2)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(img);
    }


    /**
     * 这里date2就是被比较的时间了，如果你想得到年数比较之类的就自行转换一下
     */
    public static String getTimeDifference(Date date1,Date date2){
        //这样得到的差值是毫秒级别
        long diff = date2.getTime() - date1.getTime();
        // Truncating division splits the gap into whole days, hours and minutes and drops the
        // seconds: 90061000 ms gives 1 day, 3661000 ms left gives 1 hour, 61000 ms left gives 1
        // minute.
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
        long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);
        return "" + days + "天" + hours +"小时" +minutes +"分钟";
    }

    public static boolean compare(String startDay, String endDay) throws ParseException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = sdf.parse(startDay);
        Date endDate = sdf.parse(endDay);
        // Strictly before, so the same day returns false; only the date part is compared, and an
        // unparseable string throws ParseException.
        if (beginDate.before(endDate)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 去掉最后一个字符
     */
    public static String removeLast(String stringbr) {

        // Same behaviour as subString: null or empty gives "", otherwise the last character is
        // removed.
        if (TextUtils.isEmpty(stringbr)) {
            return "";
        }

        return stringbr.substring(0, stringbr.length() - 1);
    }

    /**
     * Public, shared and non-final: reassigning it changes how every jsonToList call parses dates.
     */
    public static Gson myGson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * 判断是否纯数字
     */

    public static boolean isDoubleOrFloat(String str) {
        // Accepts an optional sign followed by any mix of digits and dots, including the empty
        // string; a null argument throws.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 获取分页数量
     */
    public static int getPageCount(int dataCount, int pageCount) {
        // Ceiling division: 25 items at 10 per page gives 25 % 10 = 5, so 2 + 1 = 3 pages; 20
        // gives 2, 0 gives 0. A pageCount of 0 throws ArithmeticException.
        if (dataCount % pageCount == 0) {
            return dataCount / pageCount;
        }
        return dataCount / pageCount + 1;
    }

    /**
     * 解析json数据
     */
    public static <T> List<T> jsonToList(String jsonData, Class clazz) {
        //生成List<T> 中的 List<T>
        Type type = new ParameterizedTypeImpl(clazz);
        //根据List<T>的 类型 生成List<T>
        return myGson.fromJson(jsonData, type);
    }

    /**
     * 解析json数组，没有数组（服务端省略空列表）时为空列表
     */
    public static <T> List<T> jsonToList(JSONArray array, Class clazz) {
        // As with stringToList, a null array becomes "[]" and yields an empty list.
        return jsonToList(array == null ? "[]" : array.toString(), clazz);
    }

    /**
     * 包含其他  返回TRUE
     */
    public static boolean checkIfOther(String str) {
        // The string is split on each call and compared by exact equality, so "3" matches but "03"
        // or " 3" does not; a null str throws.
        String otherState = "3,14,24,35,46,58,67,74,84,94";
        String[] aState = otherState.split(",");
        for (String a : aState) {
            if (str.equals(a)) {
                return true;
            }
        }
        return false;
    }



    public static int getFocusId(Activity context){
        // Returns the id of the view focused inside the window; with nothing focused, findFocus
        // returns null and this throws.
        return context.getWindow().getDecorView().findFocus().getId();
    }


}
