/*
 * Shows a list of languages and lets the user pick one. Each row shows a title and a language
 * name. Tapping a row saves its code under "language", with a "selectedlan" flag, in the
 * "LanguagePref" preferences. It then applies that locale through LocaleHelper, rereads the
 * current language and redraws every row, so only the row whose code matches gets the selected
 * background.
 */
package com.dratara.maps.navigation.route.finder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratara.maps.navigation.route.finder.language.MyListData;

public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.ViewHolder> {

    /**
     * Code of the language now in effect; rows compare it ignoring case, so "EN" and "en" mark the
     * same row.
     */
    String sel_lang = "en";
    Context context;
    private MyListData[] listdata;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static final String SELECTED_LANGUAGE1 = "language";


    public LanguageListAdapter(Context context, MyListData[] listdata) {
        this.context = context;
        this.listdata = listdata;
        sel_lang = LocaleHelper.get_Language(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lang_list_item_new, parent, false);
        ViewHolder vh = new ViewHolder(view);
        // The editor used by every row's click listener is created here, so a tap can only act
        // after at least one holder has been created.
        preferences = context.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        editor = preferences.edit();
        return vh;
    }

    @Override
    public void onBindViewHolder(LanguageListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final MyListData myListData = listdata[position];
        holder.eng_text.setText(myListData.getTitle());
        holder.lang_text.setText(listdata[position].getLangName());

        holder.cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString(SELECTED_LANGUAGE1, (myListData.getLangCode()));
                editor.putBoolean("selectedlan", true);
                // apply updates the in-memory values at once and writes to disk in the background.
                editor.apply();
                context = LocaleHelper.setLocale(context, listdata[position].getLangCode());
                sel_lang = LocaleHelper.get_Language(context);
                // A full refresh, because both the previously selected row and the new one change
                // background.
                notifyDataSetChanged();

            }
        });
        // The background is set on every bind because a recycled holder keeps the drawable its
        // previous row left.
        if (sel_lang.equalsIgnoreCase(listdata[position].getLangCode())) {
            holder.cell.setBackgroundResource(R.drawable.lang_sele_bg);
        } else {
            holder.cell.setBackgroundResource(R.drawable.item_bg_new);
        }

    }

    @Override
    public int getItemCount() {
        return listdata.length;
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView eng_text, lang_text;
        public RelativeLayout cell;

        public ViewHolder(View itemView) {
            super(itemView);
            this.eng_text = (TextView) itemView.findViewById(R.id.eng_text);
            this.lang_text = (TextView) itemView.findViewById(R.id.lang_text);
            this.cell = (RelativeLayout) itemView.findViewById(R.id.cell);

        }
    }
}
