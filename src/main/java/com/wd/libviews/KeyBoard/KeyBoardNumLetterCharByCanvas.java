/*
 * Shows a custom on-screen keyboard for one EditText, with number, letter and special-character
 * layouts switched by three TextView tabs found in a container view. setAttachToEditText must run
 * first: it loads the layouts, gives the digit keys of the number and letter layouts one shared
 * random order, wires the tabs, hides the system input method and shows the container, scrolling
 * the root up if the field would be covered. onKey then edits the field's text at the cursor, and
 * hideKeyBoard hides everything and scrolls the root back. The height field links the scroll-up
 * and scroll-back steps, and isCapital links case switching to how onDraw paints the shift key.
 */
package com.wd.libviews.KeyBoard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.wd.libviews.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Description:
 *  通过重写onDraw 自定义绘制键盘，支持数字、字母、以及一些特殊字符
 *  支持 上移相关联的控件，复原
 */

public class KeyBoardNumLetterCharByCanvas extends KeyboardView implements KeyboardView.OnKeyboardActionListener {
    /**
     * Loaded once from keyboard_random_num; its digit keys are reshuffled on every attach.
     */
    private Keyboard keyboardNum; // 数字和小写字母
    /**
     * Loaded from keyboard_letter_num; changeCapital edits its letter keys in place, and its digit
     * keys get the same shuffled order as the number layout.
     */
    private Keyboard keyboardLetter; // 小写字母
    private Keyboard keyboardSpecialCharacters ;

    private EditText editText;

    private ViewGroup root ; // 键盘全屏布局的父布局
    /**
     * Pixel amount the root was scrolled up, not counting the extra 16dp margin; 0 means it is not
     * shifted, which stops showResize from scrolling twice and lets hideResize undo the scroll
     * exactly once.
     */
    private int height = 0; // editText在键盘弹出的时候需要上移的高度
    private ViewGroup viewGroup;

    private TextView number ;
    private TextView letter ;
    private TextView specialCharacters ;
    
    private OnKeyboardClickListener listener ;
    
    /**
     * Read by onDraw to choose the shift icon, so it must change together with the key labels in
     * changeCapital.
     */
    private boolean isCapital = false ; // 是否是大写模式，如果不是大写模式则表示小写
    private int[] arrays = {Keyboard.KEYCODE_SHIFT,-3,-4,-5,-6,32};
    private List<Integer> noLists = new ArrayList<>();
    private int delKeyBackgroundColor = -6250336;

    public KeyBoardNumLetterCharByCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBoardNumLetterCharByCanvas(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeyBoardNumLetterCharByCanvas(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // 获取屏幕的高度
    public static int getScreenHeight(Context context){
        // Returns the height in pixels reported by the default display's metrics; showResize
        // treats its bottom edge as where the keyboard container ends.
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    // dp 转 px
    public static int dp2px(Context context, float dp) {
        // Converts with the current display density, then truncates toward zero, so 16dp at
        // density 2.75 gives 44 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 绑定editText
     */
    public void setAttachToEditText(final EditText editText, ViewGroup root, final ViewGroup viewGroup){
        // Layouts are built only once per view; later attaches reuse the same Keyboard objects, so
        // case and shuffle changes carry over.
        if (keyboardNum == null){
            keyboardNum = new Keyboard(getContext(), R.xml.keyboard_random_num);
        }
        if (keyboardLetter == null){
            keyboardLetter = new Keyboard(getContext(), R.xml.keyboard_letter_num);
        }
        //随机化数字键盘布局
        randomKeyboardNumber(keyboardNum,keyboardLetter);

         if (keyboardSpecialCharacters==null){
             keyboardSpecialCharacters = new Keyboard(getContext(),R.xml.keyboard_special_characters);
         }
        this.editText = editText ;
        this.root = root ;
        this.viewGroup = viewGroup ;

        // The container must hold views with ids number, letter and special_characters, or the
        // listener calls below fail.
        number = viewGroup.findViewById(R.id.number) ;
        letter = viewGroup.findViewById(R.id.letter) ;
        specialCharacters = viewGroup.findViewById(R.id.special_characters) ;

        number.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                showKeyBoard(0);
            }
        });

        letter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                showKeyBoard(1);
            }
        });

        specialCharacters.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                showKeyBoard(2);
            }
        });
        // 获取焦点并隐藏系统键盘
        this.editText.requestFocus();
        hideSystemSoftInput() ;

        viewGroup.setVisibility(VISIBLE);
        setVisibility(VISIBLE);

        // Only the first attach picks the letter layout; later attaches keep whichever layout was
        // last shown and only redo the scroll check.
        if (isFirstShow){
            showKeyBoard(1);
        } else {
            showResize();
        }
        isFirstShow = false ;
        if(listener!=null){
            listener.show();
        }
    }

    /**
     * 展示键盘
     * @param type 0 数字，1 字母，2 特殊字符
     */
    private void showKeyBoard(int type){
        // The tab for the layout now on screen is hidden and the other two are shown; a type other
        // than 0, 1 or 2 keeps the current layout but still runs the steps after the switch.
        switch (type){
            case 0:
                this.setKeyboard(keyboardNum);
                number.setVisibility(View.GONE);
                letter.setVisibility(View.VISIBLE);
                specialCharacters.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.setKeyboard(keyboardLetter);
                number.setVisibility(View.VISIBLE);
                letter.setVisibility(View.GONE);
                specialCharacters.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.setKeyboard(keyboardSpecialCharacters);
                number.setVisibility(View.VISIBLE);
                letter.setVisibility(View.VISIBLE);
                specialCharacters.setVisibility(View.GONE);
                break;
        }

        this.setEnabled(true);
        this.setPreviewEnabled(false); // 设置按键的时候不需要预览
        showResize();

        this.setOnKeyboardActionListener(this);
    }

    private boolean isFirstShow = true ;

    // 键盘弹出的时候activity上移
    private void showResize(){
        // Posted to the root so the measuring happens after layout, when the container's height
        // and the field's screen position are known.
        root.post(new Runnable() {
            @Override
            public void run() {
                if (height > 0){
                    return;
                }
                int[] location = new int[2];
                editText.getLocationOnScreen(location);
                // Field bottom on screen minus the keyboard top, taken as screen height minus
                // container height. Example: screen 1920, container 800, so keyboard top is 1120;
                // a field at y 1000 with height 150 ends at 1150, giving 30, and the root scrolls
                // up 30 plus 16dp.
                height = location[1] + editText.getHeight() -
                        (getScreenHeight(getContext()) - viewGroup.getHeight());

                if (height > 0){
                    root.scrollBy(0, height + dp2px(getContext(), 16));
                }
            }
        });
    }

    /**
     * 随机化数字键盘布局
     * 
     * @param mNumKeyboard 数字键盘
     * @param mLetterKeyboard 字母键盘
     */
    private void randomKeyboardNumber(Keyboard mNumKeyboard,Keyboard mLetterKeyboard) {
        //获取所有按键信息
        List<Keyboard.Key> keys = mNumKeyboard.getKeys();
        // Digit keys are found by key code ('0' to '9' are codes 48 to 57), not by label, so keys
        // already shuffled on an earlier call are found again.
        List<Keyboard.Key> letterKeys = mLetterKeyboard.getKeys();


        List<Keyboard.Key> mRandomKeys = new ArrayList<>();
        List<Keyboard.Key> mLetterRandomKeys = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            //过滤掉非数字的按键
            if (keys.get(i).label == null || !isNumber(keys.get(i))) {
                continue;
            }
            mRandomKeys.add(keys.get(i));
        }

        for (int i = 0; i < letterKeys.size(); i++) {
            //过滤掉非数字的按键
            if (letterKeys.get(i).label == null || !isNumber(letterKeys.get(i))) {
                continue;
            }
            mLetterRandomKeys.add(letterKeys.get(i));
        }

        //数字按键数量
        int digitalCount = mRandomKeys.size();

        List<KeyModel> mShuffleKeysList = new ArrayList<>();

        //初始化原始字符
        LinkedList<KeyModel> mOriginalKeysList = new LinkedList<>();
        for (int i = 0; i < digitalCount; i++) {
            KeyModel keyModel = new KeyModel(48 + i, i + "");
            mOriginalKeysList.add(keyModel);
        }

        Random mRandom = new Random();
        //进行随机抽取
        for (int i = 0; i < digitalCount; i++) {
            // Picks from the entries still left and removes the chosen one, so each digit is used
            // exactly once. Example with three entries: nextInt(3)=1 takes "1" leaving [0,2],
            // nextInt(2)=0 takes "0" leaving [2], and the result is 1,0,2.
            int index = mRandom.nextInt(digitalCount - i);
            mShuffleKeysList.add(new KeyModel(mOriginalKeysList.get(index).getCode(),mOriginalKeysList.get(index).getLable()));
            mOriginalKeysList.remove(index);
        }

        //将原数字按键的值设置为随机后的值
        for (int i = 0; i < mRandomKeys.size(); i++) {
            Keyboard.Key key = mRandomKeys.get(i);
            // Label and primary code are both replaced, so the drawn digit and the digit typed by
            // onKey stay the same.
            key.label = mShuffleKeysList.get(i).getLable();
            key.codes[0] = mShuffleKeysList.get(i).getCode();
        }

        // The letter layout's digit keys take the shuffled entries by position, from the start of
        // the list, so the i-th digit key in both layouts shows the same digit.
        for (int i = 0; i < mLetterRandomKeys.size(); i++) {
            Keyboard.Key key = mLetterRandomKeys.get(i);
            key.label = mShuffleKeysList.get(i).getLable();
            key.codes[0] = mShuffleKeysList.get(i).getCode();
        }
    }

    /**
     * 判断是否为数字
     */
    private boolean isNumber(Keyboard.Key key) {
        if (key.codes[0] >= 48 && key.codes[0] <= 57) {
            return true;
        }
        return false;
    }

    /**
     * 隐藏系统键盘
     */
    private void hideSystemSoftInput(){
        InputMethodManager manager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS asks the input method manager to hide the system keyboard unless the
        // user opened it explicitly.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 是则预览，不是则不预览
     */
    private void canShowPreview(int priCode) {
        if (noLists.contains(priCode)) {
            this.setPreviewEnabled(false);
        }else {
            this.setPreviewEnabled(true);
        }
    }

    /**
     * 隐藏自定义键盘
     */
    public void hideKeyBoard(){
        // Guarded by visibility so a second call neither scrolls the root back again nor fires the
        // listener's hide twice.
        if (this.getVisibility() == View.VISIBLE){
            viewGroup.setVisibility(View.GONE);
            this.setVisibility(View.GONE);
            hideResize(); // 键盘隐藏的时候复原
            if(listener!=null){
                listener.hide();
            }
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Edits go into the field's Editable at the selection start; with a selection, text is
        // added before it and nothing in the selection is replaced.
        Editable editable = editText.getText();
        int start = editText.getSelectionStart();
        switch (primaryCode) {
            // Deletes only the one character before the cursor, and does nothing when the cursor
            // is at position 0.
            case Keyboard.KEYCODE_DELETE:
                if (editable != null && editable.length() > 0) {
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                }
                break;
            case Keyboard.KEYCODE_DONE:
                // The keyboard is hidden, and the listener gets hide, before it gets complete.
                hideKeyBoard();
                if(listener!=null){
                    listener.complete();
                }
                break;
            case Keyboard.KEYCODE_CANCEL:
                break;
            case Keyboard.KEYCODE_SHIFT:
                changeCapital(!isCapital);
                // Setting the letter layout again makes the view show the labels just changed by
                // changeCapital; pressing shift on another layout also switches to letters.
                setKeyboard(keyboardLetter);
                break;
            case 155: // €
                editable.insert(start, "\u20ac");
                break;
            case 156: // £
                editable.insert(start, "\u00a3");
                break;
            case 157: // ¥
                editable.insert(start, "\u00a5");
                break;
            default:
                // Any other code is taken as a character code, such as 97 typing "a" or 48 typing
                // "0".
                editable.insert(start, Character.toString((char) primaryCode));
                break;
        }
    }

    // 大小写字母切换
    private void changeCapital(boolean isCapital){
        this.isCapital = isCapital ;
        List<Keyboard.Key> letterKeys = keyboardLetter.getKeys();
        for (Keyboard.Key key : letterKeys) {
            // 将数字，符号字符，剔除，只操作字母
            if (key.label != null && isKey(key.label.toString())) {
                if (this.isCapital){
                    key.label = key.label.toString().toUpperCase();
                    key.codes[0] = key.codes[0] - 32;
                }else{
                    key.label = key.label.toString().toLowerCase();
                    key.codes[0] = key.codes[0] + 32;
                }
            }else if(key.label!=null&&key.codes[0]==Keyboard.KEYCODE_SHIFT){
                if (this.isCapital){
                    key.icon = getResources().getDrawable(R.drawable.lower_upper) ;

                }else{
                    key.icon = getResources().getDrawable(R.drawable.upper_lower) ;
                }
            }

        }
    }

    /**
     * 判断是否为字母
     */
    private boolean isKey(String code){
        String str = "abcdefghijklmnopqrstuvwxyz";
        // True when the lowercased label is found in the alphabet string, so any single letter a
        // to z in either case passes.
        if (str.contains(code.toLowerCase())){
            return true;
        }
        return false;
    }

    /**
     * Callbacks for the keyboard's own life cycle: show after attaching, hide when the keyboard is
     * hidden, and complete when the done key is pressed.
     */
    public interface OnKeyboardClickListener{
        // 键盘显示
        void show();
        // 点击完成
        void complete();
        // 隐藏
        void hide();
    }


    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }

    /**
     * Holds a code and label pair while digits are shuffled, so the original list can shrink
     * without touching the keys.
     */
    private class KeyModel {

        //按键code
        private int code;

        //按键代表的label
        private String lable;

        public KeyModel(int code, String lable) {
            this.code = code;
            this.lable = lable;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }
    }
    
    public void setOnKeyBoardClickListener(OnKeyboardClickListener listener){
        this.listener = listener ;
    }
    
    /**
     * Scrolls back by the same amount showResize added, including the 16dp margin, then clears
     * height so the next show measures again.
     */
    private void hideResize(){
        if (height > 0){
            root.scrollBy(0, -(height + dp2px(getContext(), 16)));
            height = 0;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The stock drawing runs first; everything below paints over each key's area with custom
        // backgrounds, icons and centered labels.
        super.onDraw(canvas);
        Keyboard keyboard = getKeyboard();
        if(keyboard==null){
            return;
        }
        List<Keyboard.Key> keys = keyboard.getKeys();
        if(keys==null||keys.size()<0){
            return;
        }
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        paint.setAntiAlias(true);
        for (Keyboard.Key key : keys) {
            // The done key gets the theme background and every other key the normal key
            // background; delete and shift are then painted over again in gray.
            if(key.codes[0] == Keyboard.KEYCODE_DONE){
                drawKeyBgDrawable(key,canvas,R.drawable.keyboard_theme);
            }else{
                drawKeyBgDrawable(key,canvas,R.drawable.key_drawable);
            }
            if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                drawKeyBgDrawable(key, canvas, R.drawable.keyboard_gray);
                Drawable deleteDrawable = getResources().getDrawable(R.drawable.ic_delete);
                drawKeyIcon(key,canvas,deleteDrawable);
            }

            if (key.codes[0] == 32) {
                Drawable deleteDrawable = getResources().getDrawable(R.drawable.space);
                drawKeyIcon(key,canvas,deleteDrawable);
            }
            if(key.codes[0]==Keyboard.KEYCODE_SHIFT){
                drawKeyBgDrawable(key, canvas, R.drawable.keyboard_gray);
                // The icon shows the mode that pressing shift will switch to, decided by isCapital
                // rather than by the key's own icon.
                if(isCapital){
                    drawKeyIcon(key,canvas,getResources().getDrawable(R.drawable.upper_lower));
                }else{
                    drawKeyIcon(key,canvas,getResources().getDrawable(R.drawable.lower_upper));
                }
            }
            //绘制按键文字
            if (key.label != null) {
                if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                    // Done uses 18dp white text and every other key 24dp black text.
                    paint.setTextSize(dp2px(getContext(),18));
                } else {
                    paint.setTextSize(dp2px(getContext(),24));
                }
                if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                    paint.setColor(getContext().getResources().getColor(R.color.white));
                } else {
                    paint.setColor(getContext().getResources().getColor(R.color.black));
                }

                final Rect bounds = new Rect(key.x, key.y, key.x + key.width, key.y + key.height);
                //得到相应文字画笔拒离顶部或底部的距离
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // Centers text vertically inside the key. Example: key top 0 and bottom 100, font
                // top -30 and bottom 8, gives (100 + 30 - 8) / 2 = 61, so the glyphs span 31 to 69
                // around the middle at 50.
                final int baseline = (bounds.bottom + bounds.top - fontMetrics.top - fontMetrics.bottom) / 2;
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(key.label.toString(), bounds.centerX(), baseline, paint);
            }
        }
    }


    /**
     * Bounds of the icon being drawn; drawKeyIcon clears it after each use, so it never carries
     * one key's position over to another key.
     */
    private Rect mKeyIconRect;

    /**
     * 绘制菜单的背景图片
     */
    private void drawKeyBgDrawable(Keyboard.Key key, Canvas canvas, int id) {
        // The drawable is stretched over the whole key rectangle, without keeping its aspect
        // ratio.
        Drawable keyDrawable = getContext().getResources().getDrawable(id);
        keyDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        keyDrawable.draw(canvas);
    }

    /**
     * 绘制菜单的背景色
     */
    private void drawKeyBgColor(Keyboard.Key key, Canvas canvas, int color) {
        ColorDrawable drawable = new ColorDrawable(color);
        drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        drawable.draw(canvas);
    }

    /**
     * 绘制 drawable 在键的中间
     */
    private void drawKeyIcon(Keyboard.Key key, Canvas canvas, Drawable drawable) {

        if (drawable == null) return;
        //每次绘制后清空，下次按当前按键重新计算位置
        if (mKeyIconRect == null || mKeyIconRect.isEmpty()) {
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();
            // Only one axis is fitted: a drawable wider than the key is scaled to the key width,
            // and otherwise a drawable taller than the key is scaled to the key height. Example: a
            // 120 by 60 icon on a 100 by 80 key scales by 0.833 to 100 by 50.
            if (drawableWidth > key.width) {
                float scale = 1.0f * key.width / drawableWidth;
                drawableHeight *= scale;
                drawableWidth = key.width;
            } else if (drawableHeight > key.height) {
                float scale = 1.0f * key.height / drawableHeight;
                drawableWidth *= scale;
                drawableHeight = key.height;
            }
            // Centers the possibly scaled icon inside the key's rectangle using integer halves.
            int left = key.x + key.width / 2 - drawableWidth / 2;
            int top = key.y + key.height / 2 - drawableHeight / 2;
            mKeyIconRect = new Rect(left, top, left + drawableWidth, top + drawableHeight);
        }
        if (mKeyIconRect != null && !mKeyIconRect.isEmpty()) {
            drawable.setBounds(mKeyIconRect);
            drawable.draw(canvas);
        }
        mKeyIconRect = null;
    }
}
