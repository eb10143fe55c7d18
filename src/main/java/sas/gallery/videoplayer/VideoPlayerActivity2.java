/*
 * Plays the Intent's video through an ExoPlayer tied to a DefaultTrackSelector and offers track
 * choices through two RecyclerView lists that share the Holder row and rowView. The settings popup
 * shows one row per track kind with its current choice. The audio and text buttons open a dialog
 * whose TrackListAdapter lists every track of that kind's renderers, taken from the selector's
 * mapped track info. setSelection records a chosen name and writes it into the popup row given by
 * row, and the option classes carry just the activity and renderer indices to the click listeners.
 */
package sas.gallery.videoplayer;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ClickDispatcher;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.ArrayList;
import java.util.List;

import app.clicks.PremiumClickListener;
import app.clicks.RecoverClickListener;
import sas.gallery.R;

/**
 * Plays the video of its Intent's data, with the track choice: the settings popup sets subtitles
 * "Off" (RecoverClickListener) or audio "Auto" (PremiumClickListener), and the track dialog picks
 * one audio or text track (app.list.ClickDispatcher).
 */
public class VideoPlayerActivity2 extends AppCompatActivity {
    /** Rows of the settings popup. */
    public static final int ROW_TEXT = 0;
    /**
     * Both row numbers also index mainTexts and subTexts, so the string arrays built in onCreate
     * must keep text first and audio second.
     */
    public static final int ROW_AUDIO = 1;

    public ExoPlayer player;
    public StyledPlayerView playerView;
    public DefaultTrackSelector trackSelector;
    public SettingsAdapter settingsAdapter;
    public PopupWindow settingsPopup;
    public Dialog trackDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player2);
        // Kept in a field because showTrackDialog reads its current mapped track info.
        trackSelector = new DefaultTrackSelector(this);
        player = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        Uri uri = getIntent().getData();
        // Without data nothing is loaded and the player stays empty.
        if (uri != null) {
            player.setMediaItem(MediaItem.fromUri(uri));
            player.prepare();
            player.play();
        }
        // Titles and starting choices, in the row order of ROW_TEXT and ROW_AUDIO: the text row
        // shows None, the audio row Auto.
        settingsAdapter = new SettingsAdapter(
                new String[]{getString(R.string.exo_track_selection_title_text), getString(R.string.exo_track_selection_title_audio)},
                new String[]{getString(R.string.exo_track_selection_none), getString(R.string.exo_track_selection_auto)});
        RecyclerView settingsList = new RecyclerView(this);
        settingsList.setLayoutManager(new LinearLayoutManager(this));
        settingsList.setAdapter(settingsAdapter);
        settingsPopup = new PopupWindow(settingsList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup drops down under the settings button; both track buttons open the dialog with
        // the matching track type and settings row.
        findViewById(R.id.btnSettings).setOnClickListener(v -> settingsPopup.showAsDropDown(v));
        findViewById(R.id.btnAudioTracks).setOnClickListener(v -> showTrackDialog(C.TRACK_TYPE_AUDIO, ROW_AUDIO));
        findViewById(R.id.btnTextTracks).setOnClickListener(v -> showTrackDialog(C.TRACK_TYPE_TEXT, ROW_TEXT));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released here and must not be used afterwards.
        player.release();
    }

    /** The player's renderers of one track type. */
    public List<Integer> rendererIndices(int trackType) {
        // For example, if the renderer types were video, audio and text, asking for the audio type
        // would return [1]; no match gives an empty list.
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < player.getRendererCount(); i++) {
            if (player.getRendererType(i) == trackType) {
                indices.add(i);
            }
        }
        return indices;
    }

    /** Lists the tracks of one type in the track dialog. */
    public void showTrackDialog(int trackType, int row) {
        TrackListAdapter item = new TrackListAdapter(this, rendererIndices(trackType), row);
        // Read when the dialog opens; it can be null before tracks are known, and choices() then
        // yields an empty list.
        item.mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(item);
        // Each call builds a new dialog and list, and the field points at the newest one.
        trackDialog = new Dialog(this);
        trackDialog.setContentView(list);
        trackDialog.show();
    }

    static TextView rowView(ViewGroup parent) {
        // The root of simple_list_item_1 is a TextView, hence the cast; attachToRoot is false
        // because the RecyclerView adds the row itself.
        return (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    /**
     * Row holder shared by the settings popup and the track dialog.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    /** The settings popup's rows: a title and the current choice. */
    public final class SettingsAdapter extends RecyclerView.Adapter<Holder> {
        public final String[] mainTexts;
        public final String[] subTexts;

        SettingsAdapter(String[] mainTexts, String[] subTexts) {
            this.mainTexts = mainTexts;
            this.subTexts = subTexts;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(rowView(parent));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Each row reads as title, colon, current choice.
            holder.text.setText(mainTexts[position] + ": " + subTexts[position]);
            if (position == ROW_TEXT) {
                // Click listeners are rebuilt on every bind, and the renderer indices are looked
                // up again at that moment.
                holder.text.setOnClickListener(new RecoverClickListener(new TrackOffOption(VideoPlayerActivity2.this, rendererIndices(C.TRACK_TYPE_TEXT)), 3));
            }
            if (position == ROW_AUDIO) {
                holder.text.setOnClickListener(new PremiumClickListener(new TrackOptionItem(VideoPlayerActivity2.this, rendererIndices(C.TRACK_TYPE_AUDIO)), 2));
            }
        }

        @Override
        public int getItemCount() {
            return mainTexts.length;
        }
    }

    /** The "Auto" option: no overrides on its renderers. */
    public static class TrackOptionItem {
        public final VideoPlayerActivity2 activity;
        public final List<Integer> rendererIndices;

        public TrackOptionItem(VideoPlayerActivity2 activity, List<Integer> rendererIndices) {
            this.activity = activity;
            this.rendererIndices = rendererIndices;
        }
    }

    /** The "Off" option: its renderers disabled. */
    public static final class TrackOffOption extends TrackOptionItem {
        public TrackOffOption(VideoPlayerActivity2 activity, List<Integer> rendererIndices) {
            super(activity, rendererIndices);
        }
    }

    /** One track of a renderer, as the track dialog lists it. */
    public static final class TrackChoice {
        public final int rendererIndex;
        public final int groupIndex;
        public final int trackIndex;
        public final String selection;

        public TrackChoice(int rendererIndex, int groupIndex, int trackIndex, String selection) {
            this.rendererIndex = rendererIndex;
            this.groupIndex = groupIndex;
            this.trackIndex = trackIndex;
            this.selection = selection;
        }
    }

    /** The track dialog's list: the tracks of the renderers in indices. */
    public static final class TrackListAdapter extends RecyclerView.Adapter<Holder> {
        public final VideoPlayerActivity2 activity;
        public final List<Integer> indices;
        public final int row;
        public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        public String selection;

        public TrackListAdapter(VideoPlayerActivity2 activity, List<Integer> indices, int row) {
            this.activity = activity;
            this.indices = indices;
            this.row = row;
        }

        /**
         * Flattens renderer, group and track into one list: one audio renderer with two groups of
         * one track each gives two choices, (r,0,0) and (r,1,0).
         */
        public List<TrackChoice> choices() {
            List<TrackChoice> choices = new ArrayList<>();
            if (mappedTrackInfo == null) {
                return choices;
            }
            DefaultTrackNameProvider names = new DefaultTrackNameProvider(activity.getResources());
            for (int rendererIndex : indices) {
                TrackGroupArray groups = mappedTrackInfo.getTrackGroups(rendererIndex);
                for (int g = 0; g < groups.length; g++) {
                    for (int t = 0; t < groups.get(g).length; t++) {
                        choices.add(new TrackChoice(rendererIndex, g, t, names.getTrackName(groups.get(g).getFormat(t))));
                    }
                }
            }
            return choices;
        }

        /** Marks the chosen track and shows it as its row's choice in the settings popup. */
        public void setSelection(String selection) {
            this.selection = selection;
            // The array field is final but its entries are not, so the chosen name replaces that
            // row's choice in the popup.
            activity.settingsAdapter.subTexts[row] = selection;
            activity.settingsAdapter.notifyDataSetChanged();
            // Both lists redraw: the popup for the new choice text, this list for the highlight.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(rowView(parent));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // choices() is rebuilt for each bind and count; positions line up only while
            // mappedTrackInfo stays the same.
            TrackChoice choice = choices().get(position);
            holder.text.setText(choice.selection);
            // Highlighting compares names, so every track whose name equals the chosen one is
            // marked.
            holder.text.setSelected(choice.selection.equals(selection));
            holder.text.setOnClickListener(new ClickDispatcher(this, choice, 2));
        }

        @Override
        public int getItemCount() {
            return choices().size();
        }
    }
}
