/*
 * Builds a dialog with six sort rows (name, size and date, each ascending and descending) and
 * checks the saved choice when it opens. A click on a row updates the check icons, tells the
 * listener, saves the code under SORT_FOR_APPS in the private "sort" preferences, then dismisses
 * the dialog. sortType is fixed at 1 in the constructor, so only that one preference key is read
 * and written. The preference value and the listener argument use the same 0 to 5 code.
 */
package com.ralrobex.android.boost.phone.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrobex.android.boost.phone.R;

public final class SortOrderDialog implements View.OnClickListener{
    public Dialog dialog;
    /**
     * Width of the default display in pixels, read once in the constructor.
     */
    public int screenWidth;
    public ViewGroup contentView;
    private OnSortSelectedListener listener;
    private Activity activity;
    /**
     * Chooses which preference key holds the choice; only 1 has a key, and any other value reads
     * nothing and saves nothing.
     */
    private int sortType;
    private LayoutInflater inflater;
    private ImageView nameAscIcon;
    private ImageView nameDescIcon;
    private ImageView sizeAscIcon;
    private ImageView sizeDescIcon;
    private ImageView dateAscIcon;
    private ImageView dateDescIcon;

    public SortOrderDialog(Activity activity, OnSortSelectedListener listener) {
        this.activity = activity;

        dialog = new Dialog(activity, R.style.CustomDialogTheme);
        this.listener = listener;
        // Must be set before the preference switch below, which depends on it.
        this.sortType = 1;
        DisplayMetrics dm = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.inflater = LayoutInflater.from(this.activity);
        // With a null parent, the layout_ attributes on the layout's root element are not applied.
        contentView = (ViewGroup) inflater.inflate(R.layout.order_popuwindow_layout,null);
        LinearLayout nameAscEl = (LinearLayout) contentView.findViewById(R.id.item_order_namea);
        LinearLayout nameDescEl = (LinearLayout) contentView.findViewById(R.id.item_order_namez);
        LinearLayout sizeAscEl = (LinearLayout) contentView.findViewById(R.id.item_order_filesizea);
        LinearLayout sizeDescEl = (LinearLayout) contentView.findViewById(R.id.item_order_filesizez);
        LinearLayout dateAscEl = (LinearLayout) contentView.findViewById(R.id.item_order_datea);
        LinearLayout dateDescEl = (LinearLayout) contentView.findViewById(R.id.item_order_datez);

        nameAscIcon = (ImageView) contentView.findViewById(R.id.icon_order_namea);
        nameDescIcon = (ImageView) contentView.findViewById(R.id.icon_order_namez);
        sizeAscIcon = (ImageView) contentView.findViewById(R.id.icon_order_filesizea);
        sizeDescIcon = (ImageView) contentView.findViewById(R.id.icon_order_filesizez);
        dateAscIcon = (ImageView) contentView.findViewById(R.id.icon_order_datea);
        dateDescIcon = (ImageView) contentView.findViewById(R.id.icon_order_datez);

        // All six rows share this object as listener; onClick tells them apart by view id, so each
        // row id needs a matching case there.
        nameAscEl.setOnClickListener(this);
        nameDescEl.setOnClickListener(this);
        sizeAscEl.setOnClickListener(this);
        sizeDescEl.setOnClickListener(this);
        dateAscEl.setOnClickListener(this);
        dateDescEl.setOnClickListener(this);

        int sortBy = -1;
        // Code 5 is the default, so with nothing saved the date-descending row is checked on first
        // open.
        SharedPreferences sp = this.activity.getSharedPreferences("sort", Context.MODE_PRIVATE);
        switch (this.sortType) {
            case 1:
                sortBy = sp.getInt("SORT_FOR_APPS", 5);
                break;
            default:
                break;
        }
        // If sortType had no case, sortBy would still be -1 here and every icon would show
        // unchecked.
        this.updateSortIcons(sortBy);
    }

    // sort codes: 0/1 name asc/desc, 2/3 size asc/desc, 4/5 date asc/desc
    private void updateSortIcons(int sortBy){
        // Exactly one icon gets the on drawable for codes 0 to 5; any other code, such as -1,
        // turns all six off.
        this.nameAscIcon.setImageResource(sortBy == 0 ? R.drawable.btn_check_on_selected : R.drawable.btn_check_off_selected);
        this.nameDescIcon.setImageResource(sortBy == 1 ? R.drawable.btn_check_on_selected : R.drawable.btn_check_off_selected);
        this.sizeAscIcon.setImageResource(sortBy == 2 ? R.drawable.btn_check_on_selected : R.drawable.btn_check_off_selected);
        this.sizeDescIcon.setImageResource(sortBy == 3 ? R.drawable.btn_check_on_selected : R.drawable.btn_check_off_selected);
        this.dateAscIcon.setImageResource(sortBy == 4 ? R.drawable.btn_check_on_selected : R.drawable.btn_check_off_selected);
        this.dateDescIcon.setImageResource(sortBy == 5 ? R.drawable.btn_check_on_selected : R.drawable.btn_check_off_selected);
    }

    @Override
    public final void onClick(View view) {
        // Stays -1 when the clicked view's id matches none of the six rows.
        int sortBy = -1;
        switch (view.getId()){
            case R.id.item_order_namea:
                sortBy = 0;
                break;
            case R.id.item_order_namez:
                sortBy = 1;
                break;
            case R.id.item_order_filesizea:
                sortBy = 2;
                break;
            case R.id.item_order_filesizez:
                sortBy = 3;
                break;
            case R.id.item_order_datea:
                sortBy = 4;
                break;
            case R.id.item_order_datez:
                sortBy = 5;
                break;
            default:
                break;
        }
        this.updateSortIcons(sortBy);
        // The listener must be non-null, and it receives -1 as well for an unmatched id.
        this.listener.onSortSelected(sortBy);

        SharedPreferences sp = this.activity.getSharedPreferences("sort", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        switch (this.sortType){
            case 1:
                // An unmatched click saves -1, so the next dialog built opens with nothing
                // checked.
                editor.putInt("SORT_FOR_APPS", sortBy);
                break;
            default:
                break;
        }
        // commit saves on the calling thread before the dialog is dismissed.
        editor.commit();

        // The dialog closes after every click, including one that matched no row.
        this.dialog.dismiss();
    }
}
