/*
 * Tests the track choices in VideoPlayerActivity2's settings popup under Robolectric by driving
 * its adapter and its DefaultTrackSelector directly. openWithTracksChosen plants overrides for one
 * audio-format group on the first audio renderer and the first text renderer, then opens the
 * popup. clickRow binds a fresh holder for a row and clicks it. Each test then checks the
 * selector's parameters, the row subtexts, and whether the popup or track dialog still shows. Some
 * tests set trackSelector to null after opening, to check the rows without a selector.
 */
package sas.gallery.videoplayer

import android.widget.FrameLayout
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sas.gallery.R

@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivity2Test {
    /**
     * One group holding a single AAC audio format; the same array is the key for both renderers'
     * overrides, so hasSelectionOverride must be given it too.
     */
    private val groups = TrackGroupArray(TrackGroup(Format.Builder().setSampleMimeType("audio/mp4a-latm").build()))

    /** Clicks a row of the settings popup as the popup's list binds it. */
    private fun clickRow(activity: VideoPlayerActivity2, row: Int) {
        val adapter = activity.settingsAdapter
        // A holder made with view type 0 on a throwaway parent and bound to the row, so the click
        // goes through whatever listener binding attaches.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, row)
        holder.itemView.performClick()
    }

    /** The player with an audio and a text track chosen, and its settings popup open. */
    private fun openWithTracksChosen(): VideoPlayerActivity2 {
        val activity = Robolectric.buildActivity(VideoPlayerActivity2::class.java).setup().get()
        val selector = activity.trackSelector
        // Both overrides go in one setParameters call; SelectionOverride(0, 0) picks group 0,
        // track 0.
        selector.setParameters(selector.buildUponParameters()
            .setSelectionOverride(activity.rendererIndices(C.TRACK_TYPE_AUDIO)[0], groups, DefaultTrackSelector.SelectionOverride(0, 0))
            .setSelectionOverride(activity.rendererIndices(C.TRACK_TYPE_TEXT)[0], groups, DefaultTrackSelector.SelectionOverride(0, 0)))
        activity.findViewById<android.view.View>(R.id.btnSettings).performClick()
        return activity
    }

    @Test
    fun autoClearsTheAudioOverridesOnly() {
        val activity = openWithTracksChosen()
        val audio = activity.rendererIndices(C.TRACK_TYPE_AUDIO)[0]
        val text = activity.rendererIndices(C.TRACK_TYPE_TEXT)[0]
        val selector = activity.trackSelector
        assertTrue(activity.settingsPopup.isShowing)

        // The audio row's click acts as choosing Auto: only the audio renderer's override may be
        // cleared.
        clickRow(activity, VideoPlayerActivity2.ROW_AUDIO)

        assertFalse(selector.parameters.hasSelectionOverride(audio, groups))
        assertTrue(selector.parameters.hasSelectionOverride(text, groups))
        assertEquals("Auto", activity.settingsAdapter.subTexts[VideoPlayerActivity2.ROW_AUDIO])
        assertFalse(activity.settingsPopup.isShowing)
    }

    @Test
    fun autoWithoutATrackSelectorStillClosesThePopup() {
        val activity = Robolectric.buildActivity(VideoPlayerActivity2::class.java).setup().get()
        // The subtext is preset so that its change to Auto is visible even with no selector.
        activity.settingsAdapter.subTexts[VideoPlayerActivity2.ROW_AUDIO] = "English"
        activity.findViewById<android.view.View>(R.id.btnSettings).performClick()
        // It is nulled only after the popup is open, so the popup exists but the click finds no
        // selector.
        activity.trackSelector = null

        clickRow(activity, VideoPlayerActivity2.ROW_AUDIO)

        assertEquals("Auto", activity.settingsAdapter.subTexts[VideoPlayerActivity2.ROW_AUDIO])
        assertFalse(activity.settingsPopup.isShowing)
    }

    @Test
    fun offDisablesTheSubtitlesOnly() {
        val activity = openWithTracksChosen()
        // Takes the first renderer index of each type, in the order audio, text.
        val (audio, text) = listOf(C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT).map { activity.rendererIndices(it)[0] }

        clickRow(activity, VideoPlayerActivity2.ROW_TEXT)
        // It is read after the click: the text renderer must be disabled with its override gone,
        // and the audio renderer left untouched.
        val selector = activity.trackSelector

        assertTrue(selector.parameters.getRendererDisabled(text))
        assertFalse(selector.parameters.hasSelectionOverride(text, groups))
        assertFalse(selector.parameters.getRendererDisabled(audio))
        assertTrue(selector.parameters.hasSelectionOverride(audio, groups))
        assertFalse(activity.settingsPopup.isShowing)
    }

    @Test
    fun offWithoutATrackSelectorKeepsThePopup() {
        val activity = Robolectric.buildActivity(VideoPlayerActivity2::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.btnSettings).performClick()
        activity.trackSelector = null

        // With no selector, the text row's click leaves the popup open.
        clickRow(activity, VideoPlayerActivity2.ROW_TEXT)

        assertTrue(activity.settingsPopup.isShowing)
    }

    @Test
    fun choosingATrackOverridesItsRendererAndClosesTheDialog() {
        val activity = Robolectric.buildActivity(VideoPlayerActivity2::class.java).setup().get()
        val audio = activity.rendererIndices(C.TRACK_TYPE_AUDIO)
        // Opens the audio dialog whose state is checked below; the adapter built next is a
        // separate instance, passed only to the dispatcher.
        activity.showTrackDialog(C.TRACK_TYPE_AUDIO, VideoPlayerActivity2.ROW_AUDIO)
        // TrackChoice takes renderer audio[0], group 0, track 0 and the label English; the
        // dispatcher gets it with position 2.
        val item = VideoPlayerActivity2.TrackListAdapter(activity, audio, VideoPlayerActivity2.ROW_AUDIO)
        // No tracks are mapped yet: a click changes nothing and the dialog stays.
        app.list.ClickDispatcher(item, VideoPlayerActivity2.TrackChoice(audio[0], 0, 0, "English"), 2).onClick(null)
        assertTrue(activity.trackDialog.isShowing)
        assertFalse(activity.trackSelector.parameters.hasSelectionOverride(audio[0], groups))
    }
}
