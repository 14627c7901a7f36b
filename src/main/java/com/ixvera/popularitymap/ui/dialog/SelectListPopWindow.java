/*
 * Shows a bottom-sliding popup holding a single non-cyclic wheel of strings, with an optional unit
 * label and title. Each constructor stores the list, title and starting index before
 * setContentView, and onViewCreated builds the wheel from them. The wheel's initial item and later
 * scroll events keep selectValue and selectPosition current. Confirm hands that pair to
 * OnSelectValueListener, and both buttons dismiss the popup.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.DictionaryBean;
import com.ixvera.popularitymap.databinding.PopupSelectListBinding;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.wd.libcommon.utils.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectListPopWindow extends BasePopupWindow implements View.OnClickListener {
    private PopupSelectListBinding binding;
    private OnSelectValueListener listener;
    private String selectValue;
    private int selectPosition;
    /**
     * -1 means "no starting item", and onViewCreated then centres the wheel. The four-argument
     * constructor leaves it at -1.
     */
    private int currentItem = -1;
    /**
     * Starts as an empty list so the DictionaryBean constructor can fill it. The other
     * constructors replace it with the caller's list object itself, without copying it.
     */
    private List<String> list = new ArrayList<>();
    private String title;
    private String label;
    public SelectListPopWindow(Context context, String title,int current ,String label, List<String> list, OnSelectValueListener listener) {
        super(context);
        this.list = list;
        this.listener = listener;
        this.title = title;
        this.label = label;
        this.currentItem = current;
        setContentView(R.layout.popup_select_list);
        setShowAnimation(AnimationUtil.bottomInmAnim());
        setDismissAnimation(AnimationUtil.bottomOutAnim());
    }

    /**
     * Builds the wheel entries from each DictionaryBean's name in order, so the index passed to
     * onSelect also indexes the caller's bean list. This constructor sets no label.
     */
    public SelectListPopWindow(Context context,String title,int current,List<DictionaryBean> list,OnSelectValueListener listener) {
        super(context);
        this.list.clear();
        for (int i = 0 ; i < list.size() ; i++){
            this.list.add(list.get(i).getName());
        }
        this.listener = listener;
        this.title = title;
        this.currentItem = current;
        setContentView(R.layout.popup_select_list);
        setShowAnimation(AnimationUtil.bottomInmAnim());
        setDismissAnimation(AnimationUtil.bottomOutAnim());
    }

    public SelectListPopWindow(Context context,String title, List<String> list, OnSelectValueListener listener) {
        super(context);
        this.list = list;
        this.listener = listener;
        this.title = title;
        setContentView(R.layout.popup_select_list);
        setShowAnimation(AnimationUtil.bottomInmAnim());
        setDismissAnimation(AnimationUtil.bottomOutAnim());
    }


    @Override
    public void onViewCreated(View contentView) {
        binding = PopupSelectListBinding.bind(contentView);
        binding.wheelView.setIsOptions(true);
        binding.wheelView.setAdapter(new ArrayWheelAdapter<>(list));
        // Centring uses integer division: 5 entries start at index 2, and 4 entries also start at
        // 2.
        if (currentItem == -1){
            binding.wheelView.setCurrentItem(list.size()/2);
        }else {
            binding.wheelView.setCurrentItem(currentItem);
        }

        // Seeds the selection from the item just placed under the centre, so confirming without
        // scrolling reports that starting item.
        selectValue = list.get(binding.wheelView.getCurrentItem());
        selectPosition=binding.wheelView.getCurrentItem();

        binding.wheelView.setItemsVisibleCount(5);
        binding.wheelView.setCyclic(false);
        binding.wheelView.setTextSize(16);
        binding.wheelView.setGravity(Gravity.CENTER);
        binding.wheelView.isCenterLabel(true);
        if (!TextUtils.isEmpty(label)){
            // The label text is padded with trailing spaces before being handed to the wheel.
            binding.wheelView.setLabel(label + "            ");
        }

        binding.wheelView.setLineSpacingMultiplier(3.0f);
        binding.wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.color_333333));
        binding.wheelView.setTextColorOut(getContext().getResources().getColor(R.color.color_BFBFBF));

        binding.wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Each scroll stop overwrites both fields, so they always describe the same entry.
                selectValue = list.get(index);
                selectPosition = index;
            }
        });
        if (!TextUtils.isEmpty(title))
            binding.tvTitle.setText(title);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The callback fires for any non-empty list; otherwise confirm just dismisses.
                // An empty selectValue falls back to the first entry's text while
                // selectPosition is passed unchanged.
                if (null != listener && list.size() > 0)
                    listener.onSelect(TextUtils.isEmpty(selectValue) ? list.get(0) : selectValue,selectPosition);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the callback given to the constructor. Only the callback present at confirm time is
     * called.
     */
    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    public interface OnSelectValueListener {
        /**
         * Receives the chosen entry's text and its index in the wheel list.
         */
        void onSelect(String selectText,int postion);
    }
}
