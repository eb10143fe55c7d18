/*
 * Turns a row tap into one of three actions picked by kind: opening a preview screen for a
 * duplicate entry, handing an album to its adapter's callback, or applying a chosen track to the
 * video player's track selector and closing the track dialog. The constructor only stores owner,
 * payload and kind. All casting and null checks happen inside onClick, so a wrong pairing shows up
 * only when the view is tapped. Branch 0 reads and writes the same static
 * WorkDatabaseUtils.lastClickTime as OtherItemClickListener, so the two share one tap throttle.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.Objects;

import albums.AlbumAdapter;
import app.duplicates2.DuplicateEntry;
import app.startup.WorkDatabaseUtils;
import kotlin.jvm.internal.Intrinsics;
import models.Album;
import sas.gallery.R;
import sas.gallery.mainduplicate.activity.previewactivities.PreviewOthersActivity;
import sas.gallery.videoplayer.VideoPlayerActivity2;

/**
 * kind decides how owner and payload are cast. 0 expects OtherAdapter with DuplicateEntry, and 1
 * expects AlbumAdapter with Album. Any other value expects VideoPlayerActivity2.TrackListAdapter with
 * TrackChoice. A mismatched pair throws ClassCastException on click.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Fixed at construction. 0 and 1 pick their own branches, and every other value, negative ones
     * included, falls to the track branch.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object payload;

    public ClickDispatcher(RecyclerView.Adapter owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                OtherAdapter owner = (OtherAdapter) this.owner;
                DuplicateEntry otherItem = (DuplicateEntry) payload;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(otherItem, "$lOtherItem");
                // Ignore repeated taps within 1.2 seconds
                if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime >= 1200) {
                    // The stamp is taken before the screen is launched. After a tap at 10000 ms, a
                    // second tap at 10800 ms gives 800 < 1200 and is dropped.
                    WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();

                    final Activity activity = owner.activity;

                    Intent intent = new Intent(activity, PreviewOthersActivity.class);
                    Bundle bundleOtherData = new Bundle();
                    // The entry goes in as a Serializable extra under "otherFiles" and the count
                    // under "totalNumberOfFiles", so the receiving screen must read those same
                    // keys.
                    bundleOtherData.putSerializable("otherFiles", otherItem);
                    intent.putExtras(bundleOtherData);
                    intent.putExtra("totalNumberOfFiles", owner.totalNumberOfFiles);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Context context = owner.context;
                    // makeCustomAnimation takes the enter animation first, so the new screen uses
                    // slide_from_right and the current one uses slide_from_left.
                    activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_from_right, R.anim.slide_from_left).toBundle());
                }
                break;

            case 1:
                AlbumAdapter adapter = (AlbumAdapter) this.owner;
                Album album = (Album) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(album, "$album");
                // What an album tap does is decided entirely by the function stored in the
                // adapter's onAlbumClick.
                adapter.onAlbumClick.invoke(album);
                break;

            default:
                VideoPlayerActivity2.TrackListAdapter trackItem = (VideoPlayerActivity2.TrackListAdapter) this.owner;
                VideoPlayerActivity2.TrackChoice trackChoice = (VideoPlayerActivity2.TrackChoice) payload;
                // With no mapped track info, or with no track selector below, the tap does nothing
                // and the dialog stays open.
                if (trackItem.mappedTrackInfo != null) {
                    VideoPlayerActivity2 player = trackItem.activity;
                    DefaultTrackSelector trackSelector = player.trackSelector;
                    if (trackSelector != null) {
                        // The new parameters start from the current ones and are applied in one
                        // setParameters call after the loop.
                        DefaultTrackSelector.Parameters.Builder outParameters = trackSelector.buildUponParameters();
                        // Only renderer indices listed in trackItem.indices are touched. The one
                        // equal to rendererIndex gets an override for groupIndex and trackIndex
                        // and is enabled. Every other one loses its overrides and is disabled.
                        for (int i = 0; i < trackItem.indices.size(); i++) {
                            int rendererIndex = trackItem.indices.get(i).intValue();
                            // Example: indices [0, 1, 2] and a choice for renderer 1 give renderer
                            // 1 its override and enable it, while renderers 0 and 2 are cleared
                            // and disabled.
                            if (rendererIndex == trackChoice.rendererIndex) {
                                MappingTrackSelector.MappedTrackInfo trackInfo = trackItem.mappedTrackInfo;
                                Objects.requireNonNull(trackInfo);
                                // The override has to name that renderer's own group array, which
                                // comes from the adapter's mapped info.
                                TrackGroupArray trackGroups = trackInfo.getTrackGroups(rendererIndex);
                                outParameters.setSelectionOverride(rendererIndex, trackGroups, new DefaultTrackSelector.SelectionOverride(trackChoice.groupIndex, trackChoice.trackIndex));
                                outParameters.setRendererDisabled(rendererIndex, false);
                            } else {
                                outParameters.clearSelectionOverrides(rendererIndex);
                                outParameters.setRendererDisabled(rendererIndex, true);
                            }
                        }
                        trackSelector = player.trackSelector;
                        trackSelector.getClass();
                        trackSelector.setParameters(outParameters);
                        // Only after the selector has its new parameters is the adapter given the
                        // selection and the dialog dismissed.
                        trackItem.setSelection(trackChoice.selection);
                        player.trackDialog.dismiss();
                    }
                }
                break;
        }
    }
}
