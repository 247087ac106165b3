/*
 * Binds each Model_Apps to a theme_item row and turns a tap into a saved theme choice. A tap
 * stores the row position as an int under the theme_pref key and sets the theme_selected_pref flag
 * to true. It then moves the mark from the item at selected to the tapped item, redraws and
 * finishes the host activity. Every row's click handler shares the list and the selected index, so
 * selected must stay a valid index into arrayList.
 */
package com.Ixbenex.Lao.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Ixbenex.Lao.Model.Model_Apps;
import com.Ixbenex.Lao.R;
import com.Ixbenex.Lao.Utils.My_Shared;

import java.util.ArrayList;

/**
 * Shows the theme images with a mark on the selected one; a tap stores that position as the
 * theme, flags it for the keyboard and closes the screen.
 */
public class Adapter_apps extends RecyclerView.Adapter<Adapter_apps.ViewHolder> {
    Context context;
    ArrayList<Model_Apps> arrayList;
    Activity activity;
    /**
     * Position of the currently marked item; its mark is cleared when another item is tapped.
     */
    int selected;

    /**
     * selected must already be an index into arrayList, since the first tap reads
     * arrayList.get(selected) to clear its mark.
     */
    public Adapter_apps(Context context, ArrayList<Model_Apps> arrayList, Activity activity, int selected) {
        this.context = context;
        this.arrayList = arrayList;
        this.activity = activity;
        this.selected = selected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Model_Apps model_apps = arrayList.get(position);
        holder.theme_image.setImageResource(model_apps.getimage_resouce());
        // GONE rather than INVISIBLE, so an unmarked row leaves no space for the mark.
        holder.selected_mark.setVisibility(model_apps.getBoolean_selected() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved value is the adapter position, so the stored theme number follows the
                // order of arrayList.
                My_Shared.getInstance().saveIntToPreferences(context.getResources().getString(R.string.theme_pref), position, context);
                My_Shared.getInstance().saveBooleanToPreferences(context.getResources().getString(R.string.theme_selected_pref), true, context);
                // Clearing before setting matters when the tapped row is already the selected one:
                // with selected 3 and a tap on 3, the item is cleared, then set again, and ends
                // marked.
                arrayList.get(selected).setBoolean_selected(false);
                arrayList.get(position).setBoolean_selected(true);
                selected = position;
                notifyDataSetChanged();
                Toast.makeText(context, "Theme Selected", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView theme_image, selected_mark;

        public ViewHolder(View itemView) {
            super(itemView);
            theme_image = (ImageView) itemView.findViewById(R.id.theme_image);
            selected_mark = (ImageView) itemView.findViewById(R.id.selected_mark);
        }
    }
}
