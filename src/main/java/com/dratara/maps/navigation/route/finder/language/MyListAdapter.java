/*
 * Shows one row per language and, on tap, asks for confirmation in a dialog that names that
 * language. Confirming stores the row's code under language and sets selectedlan in LanguagePref,
 * the keys LanguageActivity reads at startup, then starts WelcomeActivity. Declining only closes
 * the dialog.
 */
package com.dratara.maps.navigation.route.finder.language;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.maps.navigation.route.finder.R;
import com.dratara.maps.navigation.route.finder.WelcomeActivity;

public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder> {

    /**
     * Must match the key LanguageActivity reads the saved code from.
     */
    private static final String SELECTED_LANGUAGE1 ="language";
    private MyListData[] listdata;
    Activity mactivity;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private boolean isLangSelected;
    private String language;


    public MyListAdapter(MyListData[] listdata, Activity activity) {
        this.listdata = listdata;
        this.mactivity = activity;

    }

    @Override
    public MyListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.lang_list_item, parent, false);
        // Preferences and editor are fetched here, before any row is bound, so every click
        // listener finds them set. Each new holder fetches the same file again.
        preferences = mactivity.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        editor = preferences.edit();
        ViewHolder viewHolder = new ViewHolder(listItem);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyListAdapter.ViewHolder holder, final int position) {
        // Captured as final so the dialog built later on tap refers to this row's data.
        final MyListData myListData = listdata[position];
        holder.textView.setText(listdata[position].getTitle());
        holder.txt2.setText(listdata[position].getLangName());

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
                // The message is alert_txt, the row title and alert_txt2, joined by single spaces.
                builder.setMessage(mactivity.getResources().getString(R.string.alert_txt) + " "+ myListData.getTitle() + " " + mactivity.getResources().getString(R.string.alert_txt2));
                // The button labelled with the cancel string is registered as the positive button,
                // and it only dismisses the dialog.
                builder.setPositiveButton(mactivity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
                // The button labelled with the yes string saves the choice. apply writes in the
                // background, and the next activity starts without this one being finished.
                builder.setNegativeButton(mactivity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int id) {
                        editor.putString(SELECTED_LANGUAGE1, myListData.getLangCode());
                        editor.putBoolean("selectedlan", true);
                        editor.apply();

                        mactivity.startActivity(new Intent(mactivity, WelcomeActivity.class));

                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });

    }


    @Override
    public int getItemCount() {
        return listdata.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView,txt2;
        public RelativeLayout relativeLayout;
        public ViewHolder(View itemView) {
            super(itemView);
                 // txt2 shows the language's own name and textView shows the title, taken from the
                 // examName and examDate views.
                 this.txt2 = (TextView) itemView.findViewById(R.id.examName);
                this.textView = (TextView) itemView.findViewById(R.id.examDate);
                this.relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);

        }
    }



}
