/*
 * Builds and shows bottom-sheet pickers from the pickerview library: an option list for identities
 * or cities, and a year/month/day date picker. Each show method builds a dialog picker with a
 * custom layout whose confirm and cancel buttons are wired to the static picker field. It pins the
 * dialog to the bottom at full width, registers a dismiss listener that clears that field, and
 * then shows it. A confirmed choice reaches the caller through OnItemViewClickCallBack, with
 * position 0, a type key and the chosen value.
 */
package com.lc.xdedu.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.lc.xdedu.R;
import com.lc.xdedu.entity.SelectCityItem;
import com.lc.xdedu.entity.picker.IdentityItem;
import com.lc.xdedu.entity.picker.PickerType;
import com.lc.xdedu.interfaces.OnItemViewClickCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The two picker fields are static and hold only the most recently built picker, until it is
 * dismissed. The button listeners read these fields when clicked, not when built, so opening the
 * city picker replaces the picker used by an open identity picker's buttons.
 */
public class PickerViewTool {

    /**
     * Set by onShowDatePickerView and nulled by its dismiss listener, but only while it still
     * refers to the picker that was dismissed.
     */
    private static TimePickerView datePickerView;//日期选择器
    /**
     * Shared by showPickerView and showCityPickerView; clearOnDismiss resets it to null when the
     * picker it holds is dismissed.
     */
    public static OptionsPickerView optionsPickerView; //其他选项选择器

    /**
     * 身份
     */
    public static List<IdentityItem> getIdentityList(){
        // A new list is built on each call; the picker reports the list index (0 to 3), not the id
        // (1 to 4), so the id has to be read from the returned item.
        List<IdentityItem> options1Items = new ArrayList<>();
        options1Items.add(new IdentityItem(1, "总公司领导"));
        options1Items.add(new IdentityItem(2, "子公司领导"));
        options1Items.add(new IdentityItem(3, "事业部领导"));
        options1Items.add(new IdentityItem(4, "省总"));
        return options1Items;
    }

    /**
     * 展示其他选项选择器
     * @param context
     * @param itemList
     * @param type
     * @param callBack
     */
    public static void showPickerView(Context context, final List<IdentityItem> itemList,
                                      final PickerType type, final OnItemViewClickCallBack callBack) {
        // options1 is the index into itemList of the row that was centered at confirm time; only
        // the IDENTITY type reports it, and other types ignore the selection.
        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (type) {
                    case IDENTITY:
                        itemList.get(options1).getPickerViewText();
                        // The callback always gets position 0; the item itself is passed as the
                        // payload, together with the enum name as the key.
                        callBack.onItemViewClickCallBack(0, PickerType.IDENTITY.name(), itemList.get(options1));
                        break;
                }
            }
        }).setLayoutRes(R.layout.dialog_picker_time_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView titleTv = v.findViewById(R.id.dialog_time_title_tv);
                final TextView completeTv = v.findViewById(R.id.dialog_time_complete_tv);
                TextView cancleTv = v.findViewById(R.id.dialog_time_cancle_tv);

                completeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData runs the selection listener before dismiss; dismissing first
                        // can run clearOnDismiss's listener, which nulls this field before
                        // returnData is reached.
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                });
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only dismisses, so the callback is not called.
                        optionsPickerView.dismiss();
                    }
                });
            }
        })
                .setDividerColor(context.getResources().getColor(R.color.line_light))
                .setTextColorCenter(context.getResources().getColor(R.color.text_black))//设置被选中选项的文字颜色
                .setBgColor(context.getResources().getColor(R.color.transparent))
                .setOutSideCancelable(true)//点击外部dismiss
                .setContentTextSize(16)
                .setLineSpacingMultiplier(3.2f)//设置行间距
                .isDialog(true)//是否弹出dialog对话框
                .build();
        // Registered before show, so a dismissal from an outside tap (outside cancel is enabled)
        // also clears the field.
        clearOnDismiss(optionsPickerView);
        // getDialog is null-checked before the layout changes; without it, building the picker
        // would fail whenever no dialog exists.
        Dialog dialog = optionsPickerView.getDialog();
        if (dialog != null) {
            // Full width, wrap height, bottom gravity and zero side margins make the picker sit as
            // an edge-to-edge sheet at the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // The custom slide animation replaces the default dialog animation, and bottom
                // window gravity keeps the sheet at the bottom of the screen.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        // Data is bound only for IDENTITY; with any other type the picker is shown with no rows.
        switch (type) {
            case IDENTITY:
                optionsPickerView.setPicker(itemList);
                break;
        }
        optionsPickerView.show();//弹出选择器
    }

    /**
     * 展示日期选择器，支持按年/月/日选择
     *
     * @param context
     * @param defDate    默认日期
     * @param type       判断键
     * @param callBack   回调
     */
    public static void onShowDatePickerView(Context context, String defDate, String type, boolean showYear,
                                            boolean showMonth, boolean showDay, final OnItemViewClickCallBack callBack) {
        //设置可选择日期
        Calendar startDate = Calendar.getInstance();
        // The end of the range, and the initial selection, is the current day.
        Calendar endDate = Calendar.getInstance();

        // With no defDate the range starts at 1 January 2019 (Calendar months start at 0).
        // Otherwise the value must be "year-month-day": "2020-03-15" gives 2020, month index 2,
        // day 15. Fewer than three parts throws ArrayIndexOutOfBoundsException, and a non-numeric
        // part throws NumberFormatException.
        if (StringUtils.isEmpty(defDate)) {
            startDate.set(2019, 0, 1);
        } else {
            String[] start = defDate.split("-");
            // Subtracting 1 turns the 1-based month of the string into Calendar's 0-based month.
            startDate.set(Integer.valueOf(start[0]), (Integer.valueOf(start[1]).intValue()) - 1, Integer.valueOf(start[2]));
        }
        // Reassigns today's year, month and day to the same Calendar; the time of day is left as
        // it is.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        // On confirm, the selected Date is logged and then passed to the callback under the
        // caller's type key. Only the year, month and day columns that the show flags enable are
        // shown, and the hour, minute and second columns are always hidden.
        datePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e("pvTime=====", DateTimeUtils.getYYMMDD(date));

                callBack.onItemViewClickCallBack(0, type, date);
            }
        }).setDate(endDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.dialog_picker_datetime_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final TextView completeTv = v.findViewById(R.id.dialog_datetime_complete_tv);
                        TextView cancleTv = v.findViewById(R.id.dialog_datetime_cancle_tv);

                        completeTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same order as the option picker: deliver the date first, then
                                // dismiss, since the dismiss listener below may null the field.
                                datePickerView.returnData();
                                datePickerView.dismiss();
                            }
                        });
                        cancleTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                datePickerView.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(context.getResources().getColor(R.color.line))
                .setTextColorCenter(context.getResources().getColor(R.color.text_black))//设置被选中选项的文字颜色
                .setBgColor(context.getResources().getColor(R.color.transparent))
                .setContentTextSize(16)
                .setType(new boolean[]{showYear, showMonth, showDay, false, false, false})
                .isCenterLabel(false)
                .setLineSpacingMultiplier(3.2f)//设置行间距
                .isDialog(true)//是否弹出dialog对话框
                .build();
        // The instance is captured here so that its dismiss listener clears the field only when
        // the field still holds it; a newer date picker built later is not cleared by this one's
        // dismissal.
        final TimePickerView shownDatePicker = datePickerView;
        datePickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (datePickerView == shownDatePicker) {
                    datePickerView = null;
                }
            }
        });
        // Same bottom-sheet layout as the option picker.
        Dialog dialog = datePickerView.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            datePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        datePickerView.show();
    }

    /**
     * 展示城市选择器
     * @param context
     * @param itemList
     * @param type
     * @param callBack
     */
    public static void showCityPickerView(Context context, final List<SelectCityItem> itemList,
                                      final PickerType type, final OnItemViewClickCallBack callBack) {
        // Logs the list size; a null itemList throws here, before any picker is built.
        Log.i("i", "showCityPickerView: "+itemList.size());
        // Works like showPickerView, but only the SELECT_CITY type reports a selection, passing
        // the chosen SelectCityItem as the payload.
        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (type) {
                    case SELECT_CITY:
                        itemList.get(options1).getPickerViewText();
                        callBack.onItemViewClickCallBack(0, PickerType.SELECT_CITY.name(), itemList.get(options1));
                        break;
                }
            }
        }).setLayoutRes(R.layout.dialog_picker_time_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView titleTv = v.findViewById(R.id.dialog_time_title_tv);
                final TextView completeTv = v.findViewById(R.id.dialog_time_complete_tv);
                TextView cancleTv = v.findViewById(R.id.dialog_time_cancle_tv);

                completeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData runs before dismiss here too, so the selection is sent while
                        // the field still refers to this picker.
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                });
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPickerView.dismiss();
                    }
                });
            }
        })
                .setDividerColor(context.getResources().getColor(R.color.line_light))
                .setTextColorCenter(context.getResources().getColor(R.color.text_black))//设置被选中选项的文字颜色
                .setBgColor(context.getResources().getColor(R.color.transparent))
                .setOutSideCancelable(true)//点击外部dismiss
                .setContentTextSize(16)
                .setLineSpacingMultiplier(3.2f)//设置行间距
                .isDialog(true)//是否弹出dialog对话框
                .build();
        Dialog dialog = optionsPickerView.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        // Registered after the layout changes, unlike showPickerView, but still before show, which
        // is what matters.
        clearOnDismiss(optionsPickerView);
        switch (type) {
            case SELECT_CITY:
                // Data is bound only for SELECT_CITY; with other types the list stays empty.
                optionsPickerView.setPicker(itemList);
                break;
        }
        optionsPickerView.show();//弹出选择器
    }

    /**
     * The field is nulled only if it still points to this picker. Example: identity picker A is
     * built, then city picker B (the field is now B); dismissing A leaves B in place.
     */
    private static void clearOnDismiss(final OptionsPickerView picker) {
        picker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (optionsPickerView == picker) {
                    optionsPickerView = null;
                }
            }
        });
    }

}
