/*
 * Shows and edits the signed-in user's profile and sends the changed fields back to the server.
 * initData first fills the header from the cached login record. It then asks the presenter for
 * upload credentials and the full profile, and the profile reply fills both the views and the
 * fields that saving reads. Pickers, pop-up lists and photo results each write into those fields.
 * The save click turns the fields into one map for presenter.saveUserData, and a successful save
 * posts an update event and closes the screen.
 */
package com.ixvera.popularitymap.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.beans.UserLoginBean;
import com.ixvera.popularitymap.beans.login.OSSAutographBean;
import com.ixvera.popularitymap.beans.mine.DictionaryBean;
import com.ixvera.popularitymap.beans.picker.AddressInfo;
import com.ixvera.popularitymap.beans.picker.LocalCityBean;
import com.ixvera.popularitymap.beans.picker.LocalProvinceBean;
import com.ixvera.popularitymap.beans.user.UploadFileBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.BitmapUtils;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.utils.PhotoUtils;
import com.ixvera.popularitymap.common.utils.PickerUtil;
import com.ixvera.popularitymap.databinding.ActivityUserEditDataBinding;
import com.ixvera.popularitymap.db.DefaultData;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.manager.ali.AliOssMyUtils;
import com.ixvera.popularitymap.ui.dialog.SelectListPopWindow;
import com.ixvera.popularitymap.ui.dialog.SelectPhotoWindow;
import com.ixvera.popularitymap.ui.mine.presenter.UserPresenter;
import com.ixvera.popularitymap.ui.user.adapter.ImageFileChoiceRLAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.utils.TimeUtil;
import com.wd.libcommon.utils.ToastLongUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.util.KeyboardUtils;

/**
 * 编辑资料
 */
public class UserEditDataActivity extends BaseThemeActivity<ActivityUserEditDataBinding> implements View.OnClickListener {

    /**
     * Created in initData; every network call and its reply goes through this presenter and the
     * anonymous view callback given to it.
     */
    private UserPresenter presenter;


    //照片
    private ImageFileChoiceRLAdapter rlAdapter;
    //收入
    private DictionaryBean income;
    //学历
    private DictionaryBean education;
    //职业
    private DictionaryBean job;
    //情感
    private DictionaryBean emotion;


    /**
     * Relative image path that the save click sends as "avatar". It comes from the profile, from a
     * finished avatar upload or from ossUploadSuccess, and saving is refused while it is empty.
     */
    private String avatar;
    /**
     * Set only by the birthday picker, so it stays null until the user picks a date in this
     * session. Age and constellation are sent only when it is set.
     */
    private String birthday;
    /**
     * Shown as "age-constellation"; filled from the profile by showUI and recomputed whenever a
     * birthday is picked.
     */
    private int age;
    private String constellation;
    /**
     * Centimetre value from the profile or the height list. It is sent on every save, as 0 if the
     * profile never arrived.
     */
    private int height;
    /**
     * Holds the value picked in the weight list and shown with "Kg"; it is saved under the key
     * "width".
     */
    private int width;
    //居住地
    private String areaProvince;
    /**
     * City part of the place of residence. It is sent with areaProvince only when the location
     * text view is not empty.
     */
    private String areaCity;
    //家乡
    private String homeAreaProvince;
    /**
     * City part of the hometown, kept beside homeAreaProvince and gated the same way on save.
     */
    private String homeAreaCity;
    //情感状态ID
    private String emotionalStatusId;
    //职业ID
    private String professionId;
    //学历ID
    private String academicQualificationsId;
    //收入ID
    private String incomeId;

    /**
     * Null until getUserInfoSuccess parses the profile. Every picker that seeds its first
     * selection from it checks for null first.
     */
    private UserInfoBean userInfoBean;
    /**
     * Parsed upload credentials handed to the upload helper; avatar and album uploads depend on
     * this reply having arrived.
     */
    private OSSAutographBean ossAutographBean;

    /**
     * Built on the first birthday tap and reused, so its starting date is taken from the profile
     * only once.
     */
    private TimePickerView timePickerView;

    /**
     * Two separate city pickers so that hometown and residence keep their own wheel positions
     * between openings.
     */
    private OptionsPickerView pickerHometownView;
    private OptionsPickerView pickerLocationView;

    /**
     * Height and weight lists are also created once and reused. Their starting rows reflect the
     * profile as it was at the first tap.
     */
    private SelectListPopWindow popupHeight;
    private SelectListPopWindow popupWeight;


    /**
     * Makes the status bar transparent with dark icons before the layout is inflated; initData
     * then pads the header by the status bar height.
     */
    @Override
    protected ActivityUserEditDataBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityUserEditDataBinding.inflate(getLayoutInflater());
    }

    /**
     * Sizes the status placeholder, builds an empty album grid, and shows the cached login name,
     * id and gender at once. It then starts both requests; whatever getUserInfoSuccess later
     * renders replaces these cached values.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("编辑资料");

        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.recyclerView.setItemAnimator(null);

        // Called with an empty list so that rlAdapter exists before any click. The save handler
        // reads rlAdapter without a null check.
        showImages(new ArrayList<>());

        // The cached login record must be non-null here, since its getters are called directly.
        UserLoginBean loginBean = SPLoginMsg.getInstance().getUserLogin();

        //头像
        GlideRequestOptionHelp.loadHead(mActivity, loginBean.getAvatar(), binding.ivUserHead);
        binding.tvUserName.setText(loginBean.getNickname() == null ? "" : loginBean.getNickname());
        binding.tvUserId.setText(loginBean.getId() != null ? loginBean.getId() : "");
        // Only a sex value of 1 maps to male; any other value, 0 included, is shown as female.
        binding.tvUserGender.setText(loginBean.getSex() == 1 ? "男" : "女");

        presenter = new UserPresenter(mActivity, new UserPresenter.IMerchantListView() {
            @Override
            public void mError(String requestName, int code, String msg) {
                LogUtil.e(requestName + "  " + code + "   " + msg);
                toast(msg);
            }

            @Override
            public void getOssAutographSuccess(String data) {
                LogUtil.i("获取阿里云：" + data);
                // The credentials are parsed and pushed into the upload helper's singleton. A
                // photo chosen before this reply arrives uploads without them.
                ossAutographBean = JSONObject.parseObject(data, OSSAutographBean.class);
                AliOssMyUtils.getInstance().init(ossAutographBean);
            }

            @Override
            public void ossUploadSuccess(String address, String imgPath) {
                // Takes the server address as the new avatar and shows the local file it came
                // from, so no image has to be downloaded.
                LogUtil.i("保存地址：" + address + "   " + imgPath);
                avatar = address;
                binding.ivUserHead.setImageBitmap(BitmapUtils.loadBitmapFromSDCard(imgPath));
            }

            @Override
            public void getUserInfoSuccess(String data) {
                LogUtil.i("获取用户信息:" + data);
                // The raw profile JSON is cached before it is parsed, so other screens can read
                // the same data after this one closes.
                SPLoginMsg.getInstance().setUserInfo(data);
                userInfoBean = JSONObject.parseObject(data, UserInfoBean.class);
                // showUI runs only after userInfoBean is assigned, because it reads every field
                // from it.
                showUI();
            }

            @Override
            public void getDictionaryListSuccess(String data, int type) {
                LogUtil.i("字典类型：" + type + "   " + data);

                // The type echoes the number passed to getDictionaryList in onClick: 1 emotion, 2
                // job, 3 education, 4 income. Each branch builds a fresh pop-up from the list just
                // fetched.
                switch (type) {
                    case 1:
                        List<DictionaryBean> emotions = JSONObject.parseArray(data, DictionaryBean.class);
                        // Seeds the selection from the profile only while nothing has been picked
                        // in this session. It finds the row by id with a linear scan, and the last
                        // matching index wins. If no row matches, setPosition is never called and
                        // the bean's own default is used.
                        if (emotion == null && userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getEmotionalStatusId())) {
                            emotion = new DictionaryBean();
                            emotion.setId(userInfoBean.getEmotionalStatusId());
                            emotion.setName(userInfoBean.getEmotionalStatusName());
                            for (int i = 0; i < emotions.size(); i++) {
                                if (emotion.getId().equals(emotions.get(i).getId())) {
                                    emotion.setPosition(i);
                                }
                            }
                        }
                        // The starting row is the seeded or last chosen position, or 0 when there
                        // is neither profile data nor an earlier pick.
                        SelectListPopWindow popupEmotion = new SelectListPopWindow(mActivity, "请选择", emotion == null ? 0 : emotion.getPosition(),
                                emotions, new SelectListPopWindow.OnSelectValueListener() {
                            @Override
                            public void onSelect(String content, int position) {
                                // Keeps the list element itself together with its index. On the
                                // next tap the seeding above is skipped and this index is reused
                                // against the newly fetched list; for example, picking row 2
                                // reopens on row 2.
                                emotion = emotions.get(position);
                                emotion.setPosition(position);
                                binding.tvUserEmotion.setText(content);
                                // Only the id goes into the save map; the name shows only in the
                                // text view.
                                emotionalStatusId = emotion.getId();
                            }
                        });
                        popupEmotion.setPopupGravity(Gravity.BOTTOM);
                        popupEmotion.showPopupWindow();
                        break;
                    case 2:
                        List<DictionaryBean> jobs = JSONObject.parseArray(data, DictionaryBean.class);
                        // Same seeding as the emotion branch, by profession id, which decides the
                        // starting row of the job pop-up.
                        if (job == null && userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getProfessionId())) {
                            job = new DictionaryBean();
                            job.setId(userInfoBean.getProfessionId());
                            job.setName(userInfoBean.getProfessionName());
                            for (int i = 0; i < jobs.size(); i++) {
                                if (job.getId().equals(jobs.get(i).getId())) {
                                    job.setPosition(i);
                                }
                            }
                        }
                        SelectListPopWindow popupJob = new SelectListPopWindow(mActivity, "请选择", job == null ? 0 : job.getPosition(),
                                jobs, new SelectListPopWindow.OnSelectValueListener() {
                            @Override
                            public void onSelect(String content, int position) {
                                job = jobs.get(position);
                                job.setPosition(position);
                                binding.tvUserJob.setText(content);
                                // The chosen profession id replaces the one copied from the
                                // profile by showUI.
                                professionId = job.getId();
                            }
                        });
                        popupJob.setPopupGravity(Gravity.BOTTOM);
                        popupJob.showPopupWindow();
                        break;
                    case 3:
                        List<DictionaryBean> educations = JSONObject.parseArray(data, DictionaryBean.class);
                        // Same seeding by academic qualification id for the education pop-up.
                        if (education == null && userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getAcademicQualificationsId())) {
                            education = new DictionaryBean();
                            education.setId(userInfoBean.getAcademicQualificationsId());
                            education.setName(userInfoBean.getAcademicQualificationsName());
                            for (int i = 0; i < educations.size(); i++) {
                                if (education.getId().equals(educations.get(i).getId())) {
                                    education.setPosition(i);
                                }
                            }
                        }
                        SelectListPopWindow popupEducation = new SelectListPopWindow(mActivity, "请选择", education == null ? 0 : education.getPosition(),
                                educations, new SelectListPopWindow.OnSelectValueListener() {
                            @Override
                            public void onSelect(String content, int position) {
                                education = educations.get(position);
                                education.setPosition(position);
                                binding.tvUserEducation.setText(content);
                                // The new qualification id is what save sends as
                                // "academicQualificationsId".
                                academicQualificationsId = education.getId();
                            }
                        });
                        popupEducation.setPopupGravity(Gravity.BOTTOM);
                        popupEducation.showPopupWindow();
                        break;
                    case 4:
                        List<DictionaryBean> incomes = JSONObject.parseArray(data, DictionaryBean.class);
                        // Same seeding by income id for the income pop-up.
                        if (income == null && userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getIncomeId())) {
                            income = new DictionaryBean();
                            income.setId(userInfoBean.getIncomeId());
                            income.setName(userInfoBean.getIncomeName());
                            for (int i = 0; i < incomes.size(); i++) {
                                if (income.getId().equals(incomes.get(i).getId())) {
                                    income.setPosition(i);
                                }
                            }
                        }
                        SelectListPopWindow popupIncome = new SelectListPopWindow(mActivity, "请选择", income == null ? 0 : income.getPosition(),
                                incomes, new SelectListPopWindow.OnSelectValueListener() {
                            @Override
                            public void onSelect(String content, int position) {
                                income = incomes.get(position);
                                income.setPosition(position);
                                binding.tvUserInclome.setText(content);
                                // The new income id replaces the profile value used on save.
                                incomeId = income.getId();
                            }
                        });
                        popupIncome.setPopupGravity(Gravity.BOTTOM);
                        popupIncome.showPopupWindow();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void saveUserDataSuccess(String message) {
                // The update event is posted before finish so that screens listening for
                // NET_UPDATE_INFO can refresh the profile after this one closes.
                EventBus.getDefault().post(new EventBusBean("用户信息", EventTypes.NET_UPDATE_INFO));
                ToastLongUtils.getIntance().showToast("保存成功");
                finish();
            }
        });
        //获取阿里云上传凭证
        presenter.getOssAutograph();
        //获取用户信息
        presenter.getUserInfo();
    }

    /**
     * Copies profile values into the fields that save reads, so an untouched profile is sent back
     * as it is. It then fills every view. Tapping save without changes therefore keeps the
     * existing ids, areas, height and weight.
     */
    private void showUI() {
        avatar = userInfoBean.getAvatar();

        age = userInfoBean.getAge();
        constellation = userInfoBean.getConstellation();
        height = userInfoBean.getHeight();
        width = userInfoBean.getWidth();
        areaProvince = userInfoBean.getAreaProvince();
        // Both branches give the same text: when county and city match, the county is taken, and
        // that equals the city; otherwise the city is taken.
        areaCity = TextUtils.equals(userInfoBean.getAreaCounty(), userInfoBean.getAreaCity()) ? userInfoBean.getAreaCounty() : userInfoBean.getAreaCity();
        homeAreaProvince = userInfoBean.getHomeAreaProvince();
        homeAreaCity = userInfoBean.getHomeAreaCity();

        emotionalStatusId = userInfoBean.getEmotionalStatusId();
        professionId = userInfoBean.getProfessionId();
        academicQualificationsId = userInfoBean.getAcademicQualificationsId();
        incomeId = userInfoBean.getIncomeId();

        GlideRequestOptionHelp.loadHead(mActivity, userInfoBean.getAvatar(), binding.ivUserHead);
        List<UploadFileBean> imgs = new ArrayList<>();
        // The image string is split on commas. For example "a.jpg,b.jpg" gives two entries whose
        // half URL is the piece itself and whose full URL has NetApi.OSS_BASE in front. An empty
        // string adds nothing to the grid.
        if (!TextUtils.isEmpty(userInfoBean.getImgs())) {
            String[] list = userInfoBean.getImgs().split(",");
            for (int i = 0; i < list.length; i++) {
                UploadFileBean upload = new UploadFileBean();
                upload.setHalfUrl(list[i]);
                upload.setFullUrl(NetApi.OSS_BASE + list[i]);
                imgs.add(upload);
            }
            // showImages appends through addData, so these entries join whatever the adapter
            // already holds.
            showImages(imgs);
        }
        //个性签名
        binding.etUserSignature.setText(userInfoBean.getSign() == null ? "" : userInfoBean.getSign());
        //用户昵称
        binding.tvUserName.setText(userInfoBean.getNickname() == null ? "" : userInfoBean.getNickname());
        binding.tvUserId.setText(userInfoBean.getId() == null ? "" : userInfoBean.getId());
        binding.tvUserGender.setText(userInfoBean.getSex() == 1 ? "男" : "女");

        binding.tvUserAge.setText(age + "-" + constellation);
        // A height or weight of 0 or less shows an empty field rather than "0cm", while the field
        // still holds that value for saving.
        binding.tvUserHeight.setText(userInfoBean.getHeight() > 0 ? userInfoBean.getHeight() + "cm" : "");
        binding.tvUserWeight.setText(userInfoBean.getWidth() > 0 ? userInfoBean.getWidth() + "Kg" : "");
        binding.tvUserLocation.setText(areaProvince + areaCity);
        binding.tvUserHometown.setText(homeAreaProvince + homeAreaCity);

        binding.tvUserEmotion.setText(userInfoBean.getEmotionalStatusName() == null ? "" : userInfoBean.getEmotionalStatusName());
        binding.tvUserJob.setText(userInfoBean.getProfessionName() == null ? "" : userInfoBean.getProfessionName());
        binding.tvUserEducation.setText(userInfoBean.getAcademicQualificationsName() == null ? "" : userInfoBean.getAcademicQualificationsName());
        binding.tvUserInclome.setText(userInfoBean.getIncomeName() == null ? "" : userInfoBean.getIncomeName());

        //自我介绍
        binding.etUserSelfIntroduction.setText(userInfoBean.getIntroduction() != null ? userInfoBean.getIntroduction() : "");
    }

    /**
     * Routes every tappable row through onClick and attaches live length counters to the two text
     * inputs.
     */
    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.rlUserHead.setOnClickListener(this);
        binding.tvUserAge.setOnClickListener(this);
        binding.tvUserHeight.setOnClickListener(this);
        binding.tvUserWeight.setOnClickListener(this);
        binding.tvUserLocation.setOnClickListener(this);
        binding.tvUserHometown.setOnClickListener(this);
        binding.tvUserEmotion.setOnClickListener(this);
        binding.tvUserJob.setOnClickListener(this);
        binding.tvUserEducation.setOnClickListener(this);
        binding.tvUserInclome.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        binding.etUserSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 30 after each change; it only reports the count
                // and never trims the text.
                binding.tvSignatureSurplusNum.setText(s.length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etUserSelfIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same counter for the introduction, measured against 200.
                binding.tvIntroductionSurplusNum.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Each profile row opens its own chooser. The chooser's callback writes to a field and to the
     * row's text, and only the save button sends anything.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.rl_user_head:
                // Closes the keyboard opened by the text inputs before the photo source pop-up
                // slides up from the bottom.
                hideSoftInput(binding.etUserSelfIntroduction);
                SelectPhotoWindow popWindow = new SelectPhotoWindow(mContext, "设置头像", new SelectPhotoWindow.OnSelectValueListener() {
                    @Override
                    public void onSelect(int position) {
                        // Row 0 opens the camera and any other row opens the gallery. Both crop to
                        // 480 by 480 and use request code 101, which onActivityResult treats as
                        // the avatar.
                        if (position == 0) {
                            PhotoUtils.cameraPhotoCanCrop(mActivity, 480, 480, 101);
                        } else {
                            PhotoUtils.selectSinglePhotoEnableCrop(mActivity, 1, new ArrayList<>(), 480, 480, 101);
                        }
                    }
                });
                popWindow.setPopupGravity(Gravity.BOTTOM);
                popWindow.showPopupWindow();
                break;
            case R.id.tv_user_age:
                hideSoftInput(binding.etUserSignature);
                // The birthday picker is built once. Its starting date comes from the profile
                // birthday only when one is present at that moment.
                if (timePickerView == null) {
                    timePickerView = PickerUtil.getInstance().initBirthdayStrPicker(this, "选择生日", PickerUtil.YEAR_MONTH_DAY,
                            R.color.theme_color, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    // The split expects the formatted date as year, month and day
                                    // joined by "-". For example "1995-08-20" gives month 8 and
                                    // day 20 for the constellation lookup.
                                    birthday = TimeUtil.dateToString(date, TimeUtil.Format_yMd);
                                    String[] split = birthday.split("-");
                                    constellation = TimeUtil.getConstellation(Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                                    // Age is worked out by parsing the same string back into a
                                    // date, so age and birthday always come from one pick.
                                    age = TimeUtil.getAge(TimeUtil.stringToDate(birthday, TimeUtil.Format_yMd));
                                    binding.tvUserAge.setText(age + "-" + constellation);
                                }
                            });
                    if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getBirthday())) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(TimeUtil.stringToDate(userInfoBean.getBirthday(), TimeUtil.Format_yMd));
                        timePickerView.setDate(calendar);
                    }
                }
                timePickerView.show();
                break;
            case R.id.tv_user_height:
                // Built on the first tap only. The starting row is the list entry whose text
                // equals the profile height, for example "175" for a height of 175. It falls back
                // to the entry for 180, and to index 60 if that is missing too.
                if (popupHeight == null) {
                    int defaultHeight = 180;
                    if (userInfoBean != null && userInfoBean.getHeight() > 0) {
                        defaultHeight = userInfoBean.getHeight();
                    }
                    int position = 60;
                    for (int i = 0; i < DefaultData.userHeight().size(); i++) {
                        if (DefaultData.userHeight().get(i).equals(defaultHeight + "")) {
                            position = i;
                        }
                    }
                    popupHeight = new SelectListPopWindow(mActivity, "请选择身高", position, "cm", DefaultData.userHeight(),
                            new SelectListPopWindow.OnSelectValueListener() {
                                @Override
                                public void onSelect(String content, int position) {
                                    // The list content must be a plain integer string, because it
                                    // is parsed straight into height.
                                    height = Integer.parseInt(content);
                                    binding.tvUserHeight.setText(content + "cm");
                                }
                            });
                    popupHeight.setPopupGravity(Gravity.BOTTOM);
                }
                popupHeight.showPopupWindow();
                break;
            case R.id.tv_user_weight:
                if (popupWeight == null) {
                    // Works like the height list: the profile weight or 180 is looked up as text
                    // in the weight list, and index 20 is used when nothing matches.
                    int defaultWidth = 180;
                    if (userInfoBean != null && userInfoBean.getWidth() > 0) {
                        defaultWidth = userInfoBean.getWidth();
                    }
                    int position = 20;
                    for (int i = 0; i < DefaultData.userWeight().size(); i++) {
                        if (DefaultData.userWeight().get(i).equals(defaultWidth + "")) {
                            position = i;
                        }
                    }
                    popupWeight = new SelectListPopWindow(mActivity, "请选择体重", position, "Kg", DefaultData.userWeight(),
                            new SelectListPopWindow.OnSelectValueListener() {
                                @Override
                                public void onSelect(String content, int position) {
                                    // The picked weight is stored in width, which save sends under
                                    // the key "width".
                                    width = Integer.parseInt(content);
                                    binding.tvUserWeight.setText(content + "Kg");
                                }
                            });
                    popupWeight.setPopupGravity(Gravity.BOTTOM);
                }
                popupWeight.showPopupWindow();
                break;
            case R.id.tv_user_location:
                //选择居住地
                hideSoftInput(binding.etUserSignature);
                if (pickerLocationView == null) {
                    pickerLocationView = PickerUtil.getInstance().initTwoLevelCityPicker(mContext, new PickerUtil.OnCityClickListener() {
                        @Override
                        public void onCityClick(AddressInfo addressInfo) {
                            // Stores the separate province and city names for saving, while the
                            // row shows the combined pcd text.
                            areaCity = addressInfo.cityName;
                            areaProvince = addressInfo.proviceName;
                            binding.tvUserLocation.setText(addressInfo.pcd);
                        }
                    });
                    // Seeding matches names against the picker's own data. An unknown province
                    // leaves index 0, and the city is then searched within that first province. An
                    // unknown city leaves index 0 as well.
                    if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getAreaProvince()) && !TextUtils.isEmpty(userInfoBean.getAreaCity())) {
                        List<LocalProvinceBean> options1Items = pickerLocationView.getWheelOptions().getmOptions1Items();//省份
                        List<List<LocalCityBean>> options2Items = pickerLocationView.getWheelOptions().getmOptions2Items();//各省城市
                        int userArea1 = 0;
                        for (int i = 0; i < options1Items.size(); i++) {
                            if (userInfoBean.getAreaProvince().equals(options1Items.get(i).getPickerViewText())) {
                                userArea1 = i;
                            }
                        }
                        // The city list is taken at the province index found above, so the two
                        // wheel positions always belong together.
                        List<LocalCityBean> city = options2Items.get(userArea1);
                        int userArea2 = 0;
                        for (int i = 0; i < city.size(); i++) {
                            if (userInfoBean.getAreaCity().equals(city.get(i).getPickerViewText())) {
                                userArea2 = i;
                            }
                        }
                        pickerLocationView.setSelectOptions(userArea1, userArea2);
                    }
                }
                pickerLocationView.show();
                break;
            case R.id.tv_user_hometown: {
                //选择家乡
                hideSoftInput(binding.etUserSignature);
                if (pickerHometownView == null) {
                    pickerHometownView = PickerUtil.getInstance().initTwoLevelCityPicker(mContext, new PickerUtil.OnCityClickListener() {
                        @Override
                        public void onCityClick(AddressInfo addressInfo) {
                            homeAreaCity = addressInfo.cityName;
                            homeAreaProvince = addressInfo.proviceName;
                            binding.tvUserHometown.setText(addressInfo.pcd);
                        }
                    });
                    // Seeds only when both hometown names are non-empty; otherwise the wheels open
                    // at their default rows.
                    if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getHomeAreaProvince()) && !TextUtils.isEmpty(userInfoBean.getHomeAreaCity())) {
                        List<LocalProvinceBean> options1Items = pickerHometownView.getWheelOptions().getmOptions1Items();//省份
                        List<List<LocalCityBean>> options2Items = pickerHometownView.getWheelOptions().getmOptions2Items();//各省城市
                        int userArea1 = 0;
                        for (int i = 0; i < options1Items.size(); i++) {
                            if (userInfoBean.getHomeAreaProvince().equals(options1Items.get(i).getPickerViewText())) {
                                userArea1 = i;
                            }
                        }
                        List<LocalCityBean> city = options2Items.get(userArea1);
                        int userArea2 = 0;
                        for (int i = 0; i < city.size(); i++) {
                            if (userInfoBean.getHomeAreaCity().equals(city.get(i).getPickerViewText())) {
                                userArea2 = i;
                            }
                        }
                        // Set once at creation; after that the wheels keep whatever the user last
                        // chose.
                        pickerHometownView.setSelectOptions(userArea1, userArea2);
                    }
                }
                pickerHometownView.show();
            }
            break;
            case R.id.tv_user_education:
                //获取学历
                presenter.getDictionaryList(3);
                break;
            case R.id.tv_user_emotion:
                LogUtil.i("点击位置：1");
                //获取情感状态
                presenter.getDictionaryList(1);
                break;
            case R.id.tv_user_job:
                //职业
                presenter.getDictionaryList(2);
                break;
            case R.id.tv_user_inclome:
                //收入
                presenter.getDictionaryList(4);
                break;
            case R.id.tv_save:
                // Checks run in order, avatar first and nickname next, and each failure returns
                // before anything is sent. Optional values go into the map only when present.
                Map<String, Object> map = new HashMap<>();
                if (TextUtils.isEmpty(avatar)) {
                    toast("请上传头像");
                    return;
                } else {
                    map.put("avatar", avatar);
                }
                // Reads the adapter built in initData; only entries that carry a half URL become
                // part of "imgs".
                if (rlAdapter.getDatas().size() > 0) {
                    StringBuilder str = new StringBuilder();
                    for (int i = 0; i < rlAdapter.getDatas().size(); i++) {
                        if (!TextUtils.isEmpty(rlAdapter.getDatas().get(i).getHalfUrl())) {
                            str.append(rlAdapter.getDatas().get(i).getHalfUrl()).append(",");
                        }
                    }
                    // Drops the trailing comma left by the loop, so "a.jpg,b.jpg," is sent as
                    // "a.jpg,b.jpg". Entries with an empty half URL are skipped and never reach
                    // the string; with every entry skipped no "imgs" is sent.
                    if (str.length() > 0) {
                        map.put("imgs", str.substring(0, str.length() - 1));
                    }
                }
                //个性签名
                String sign = binding.etUserSignature.getText().toString();
                // The signature is sent only when non-empty.
                if (!TextUtils.isEmpty(sign)) {
                    map.put("sign", sign);
                }
                // The nickname is read from the view rather than a field and trimmed, so text made
                // only of spaces counts as missing.
                String nickname = binding.tvUserName.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    toast("请输入昵称");
                    return;
                } else {
                    map.put("nickname", nickname);
                }
                // Age and constellation travel only with a newly picked birthday. Otherwise none
                // of the three keys is sent, even though showUI loaded age and constellation.
                if (!TextUtils.isEmpty(birthday)) {
                    map.put("birthday", birthday);
                    map.put("age", age);
                    map.put("constellation", constellation);
                }
                // Height and weight are always sent, as 0 when neither the profile nor a picker
                // set them.
                map.put("height", height);
                map.put("width", width);
                // The row's text decides whether the area is sent. A row filled by showUI or by
                // the picker both count.
                if (!TextUtils.isEmpty(binding.tvUserLocation.getText())) {
                    map.put("areaCity", areaCity);
                    map.put("areaProvince", areaProvince);
                }
                if (!TextUtils.isEmpty(binding.tvUserHometown.getText())) {
                    map.put("homeAreaCity", homeAreaCity);
                    map.put("homeAreaProvince", homeAreaProvince);
                }
                // Each id holds either the profile value from showUI or a newer pick; empty ids
                // are left out of the map.
                if (!TextUtils.isEmpty(emotionalStatusId)) {
                    map.put("emotionalStatusId", emotionalStatusId);
                }
                if (!TextUtils.isEmpty(professionId)) {
                    map.put("professionId", professionId);
                }
                if (!TextUtils.isEmpty(academicQualificationsId)) {
                    map.put("academicQualificationsId", academicQualificationsId);
                }
                if (!TextUtils.isEmpty(incomeId)) {
                    map.put("incomeId", incomeId);
                }
                // The introduction is sent untrimmed and only when non-empty.
                String introduction = binding.etUserSelfIntroduction.getText().toString();
                if (!TextUtils.isEmpty(introduction)) {
                    map.put("introduction", introduction);
                }
                // On success saveUserDataSuccess posts the update and closes the screen; on
                // failure mError shows the message and the screen stays open.
                presenter.saveUserData(map);
                break;
            default:
                break;
        }
    }


    //添加照片
    private void showImages(List<UploadFileBean> images) {
        if (rlAdapter == null) {
            rlAdapter = new ImageFileChoiceRLAdapter(true, 8);
            binding.recyclerView.setAdapter(rlAdapter);

            rlAdapter.setOnAdapterStateListener(new ImageFileChoiceRLAdapter.OnItemClickListener() {
                @Override
                public void OnItemAddClick(View view, int position) {
                    KeyboardUtils.close(mActivity);
                    // Asks only for the slots still free: with 3 images, 8 - 3 = 5 may be picked.
                    // Request code 102 sends the result to the album branch of onActivityResult.
                    PhotoUtils.selectSinglePhoto(mActivity, 8 - rlAdapter.getDatas().size(), new ArrayList<>(), 102);
                }

                @Override
                public void OnDataChange() {
                    // Keeps the "n/8" album label in step when the adapter reports a change to its
                    // data.
                    binding.tvPersonAlumb.setText(String.format("个人相册（%s/8）", rlAdapter.getDatas().size()));
                }
            });
        }
        // Appends the given images, then refreshes the label, because addData alone does not
        // update it here.
        rlAdapter.addData(images);
        binding.tvPersonAlumb.setText(String.format("个人相册（%s/8）", rlAdapter.getDatas().size()));
    }


    /**
     * The upload helper is torn down only when the screen is closing. Pausing to open the camera
     * or gallery keeps it, together with its credentials, for the upload that follows.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            AliOssMyUtils.getInstance().destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers return nothing to handle, so only RESULT_OK results are
        // read.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101: {
                    //保存头像
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    LogUtil.i("数据：" + selectList.size());
                    // An empty selection uploads nothing. Each picked item is turned into a local
                    // path, and only the first path is uploaded as the avatar.
                    if (selectList.size() > 0) {
                        List<String> filePaths = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia media = selectList.get(i);
                            filePaths.add(PhotoUtils.selectPhotoShow(mActivity, media));
                        }
                        LogUtil.i(filePaths + " 图片地址： 0");
                        AliOssMyUtils.getInstance().uploadFile(new AliOssMyUtils.UploadFileListener() {
                            @Override
                            public void uploadSuccess(UploadFileBean data) {
                                LogUtil.i("下载成功：" + JSONObject.toJSONString(data));
                                // The half URL is stored for saving, and the full URL is loaded
                                // only for display.
                                avatar = data.getHalfUrl();
                                GlideRequestOptionHelp.loadHead(mActivity, data.getFullUrl(), binding.ivUserHead);
                            }

                            @Override
                            public void uploadFailed(String message) {
                                LogUtil.e("上传失败:" + message);
                                // On failure the avatar keeps its earlier value, so save still
                                // sends the old picture.
                                toast("上传失败，请重试");
                            }

                            @Override
                            public void uploadProgress(String fileName, long progress, long total) {
                            }
                        }, filePaths.get(0));
                    }
                }
                break;
                case 102: {
                    //修改相册
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    LogUtil.i("数据：" + selectList.size());
                    // Every picked photo is uploaded in one batch. On success the returned entries
                    // are appended to the album through showImages, with their half URLs, so save
                    // includes them.
                    if (selectList.size() > 0) {
                        List<String> filePaths = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia media = selectList.get(i);
                            filePaths.add(PhotoUtils.selectPhotoShow(mActivity, media));
                        }
                        AliOssMyUtils.getInstance().uploadFiles(new AliOssMyUtils.MultiUploadFileListener() {
                            @Override
                            public void uploadSuccess(List<UploadFileBean> data) {
                                LogUtil.i("上传成功：" + JSONObject.toJSONString(data));
                                showImages(data);
                            }

                            @Override
                            public void uploadFailed(String message) {
                                // A failed batch adds nothing to the album; the toast asks the
                                // user to try again.
                                LogUtil.e("上传失败:" + message);
                                toast("上传失败，请重试");
                            }

                            @Override
                            public void uploadProgress(String fileName, long progress, long total) {

                            }
                        }, filePaths);
                    }
                }
                break;
            }
        }
    }
}
