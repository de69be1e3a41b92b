/*
 * Robolectric tests that drive MediaActivity through the app's launcher intent and check what it
 * does with the AlarmAmd folder on external storage. Each test first calls start, which writes
 * empty files and sets the controller, activity and list fields that the helpers read. The tests
 * then click views or dialog buttons, idle the main looper, and check toasts, files on disk, list
 * rows and the recorder's shadow state. The recorder helper checks the five record-dialog buttons
 * in the fixed order Record, Stop, Play, Save, Clear.
 */
package com.telnotix.calenderalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {
	/**
	 * Each test's start writes its files here, and the assertions check files here.
	 */
	private final File folder = new File(Environment.getExternalStorageDirectory(), "AlarmAmd");
	/**
	 * Kept so that a test can destroy the activity and check that the recorder is released.
	 */
	private ActivityController<? extends Activity> controller;
	private MediaActivity activity;
	private ListView list;

	/** Puts the named files in AlarmAmd, then starts the app as the launcher does. */
	private void start(String... names) throws Exception {
		// With no names, nothing is created, not even the folder, so start() tests the case where
		// the folder is missing.
		for (String name : names) {
			File file = new File(folder, name);
			// Creates parent folders, so "record/dinesh.mp3" also makes the record subfolder.
			file.getParentFile().mkdirs();
			file.createNewFile();
		}
		// Resolving the launcher from the manifest means the cast below also checks that
		// MediaActivity is the launched activity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.telnotix.calenderalarm");
		Class<? extends Activity> started = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() moves the activity through create, start, resume and visible, so the list has
		// child views laid out for row() and getChildAt.
		controller = Robolectric.buildActivity(started, launch).setup();
		activity = (MediaActivity) controller.get();
		list = activity.findViewById(R.id.media_list);
	}

	private String label() {
		return ((TextView) activity.findViewById(R.id.txtLabel)).getText().toString();
	}

	/**
	 * Reads the rendered row view, which shows the item's toString, while title() reads the model
	 * item itself.
	 */
	private String row(int position) {
		return ((TextView) list.getChildAt(position).findViewById(R.id.title)).getText().toString();
	}

	private String title(int position) {
		return ((MediaListItems) list.getItemAtPosition(position)).getTitle();
	}

	@Test
	public void startListsTheFolderWithoutTheRecordFolder() throws Exception {
		// The file inside the record subfolder must not be listed, so the count is 1 rather than
		// 2.
		start("morning.mp3", "record/dinesh.mp3");
		assertEquals(1, list.getCount());
		assertEquals("morning.mp3", row(0));
		assertEquals("", label());
	}

	@Test
	public void noFolderOrAnEmptyOneGivesAnEmptyList() throws Exception {
		// The first start has no folder at all; the second has an empty one, and both should show
		// the empty-list label.
		start();
		assertEquals(0, list.getCount());
		assertEquals("File list is empty", label());
		folder.mkdirs();
		start();
		assertEquals(0, list.getCount());
		assertEquals("File list is empty", label());
	}

	@Test
	public void tappingARowOpensItsFile() throws Exception {
		start("morning.mp3");
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.fromFile(new File(folder, "morning.mp3")), open.getData());
		assertEquals("audio/mp3", open.getType());
	}

	/** The record dialog, with the enabled state of Record, Stop, Play, Save and Clear checked. */
	private Dialog recorder(boolean... enabled) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		int[] buttons = {R.id.button, R.id.button2, R.id.button3, R.id.audio_save, R.id.audio_clear};
		for (int i = 0; i < buttons.length; i++) {
			assertEquals("button " + i, enabled[i], dialog.findViewById(buttons[i]).isEnabled());
		}
		return dialog;
	}

	private void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		// Idling runs posted work, such as toasts and dismissals, before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int recorderState() {
		// Reads the private field myAudioRecorder by name, so renaming that field breaks this
		// helper.
		MediaRecorder recorder = ReflectionHelpers.getField(activity, "myAudioRecorder");
		return shadowOf(recorder).getState();
	}

	@Test
	public void recordStopPlayClearAndClose() throws Exception {
		start();
		activity.findViewById(R.id.addnew).performClick();
		Dialog dialog = recorder(true, false, false, false, false);
		assertTrue(dialog.isShowing());
		assertEquals("Record", shadowOf(dialog).getTitle());
		click(dialog, R.id.button);
		assertEquals("Recording started", ShadowToast.getTextOfLatestToast());
		// Pressing Record is what creates the record subfolder.
		assertTrue(new File(folder, "record").isDirectory());
		recorder(false, true, false, false, false);
		click(dialog, R.id.button2);
		assertEquals("Audio recorded successfully", ShadowToast.getTextOfLatestToast());
		recorder(false, false, true, true, true);
		// Stop leaves the recorder released, not merely stopped.
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorderState());
		// ShadowMediaPlayer can only prepare a data source that has registered media info, here
		// 1000 ms long with no preparation delay, at the path where the take is written.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(folder + "/record/dinesh.mp3"),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		click(dialog, R.id.button3);
		assertEquals("Playing audio", ShadowToast.getTextOfLatestToast());
		click(dialog, R.id.audio_clear);
		recorder(true, false, false, false, false);
		// Recording again and then cancelling closes the dialog but leaves the recorder recording
		// until the activity is destroyed.
		click(dialog, R.id.button);
		click(dialog, R.id.audio_cancel);
		assertFalse(dialog.isShowing());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorderState());
		controller.destroy();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorderState());
	}

	/** A recorder that can't be prepared, as when its output file can't be opened. */
	@Implements(MediaRecorder.class)
	public static class UnpreparableMediaRecorder extends ShadowMediaRecorder {
		@Implementation
		@Override
		protected void prepare() {
			// Makes Record fail before recording starts; the @Config below applies this shadow to
			// that one test only.
			throw new IllegalStateException("output file can't be opened");
		}
	}

	@Test
	@Config(shadows = UnpreparableMediaRecorder.class)
	public void recordThatFailsToStartKeepsRecordEnabled() throws Exception {
		start();
		activity.findViewById(R.id.addnew).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.button);
		// After the failure, Record stays enabled, no toast is shown, and the recorder is
		// released.
		recorder(true, false, false, false, false);
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorderState());
	}

	@Test
	public void saveRefusesAnEmptyOrTakenNameAndMovesTheTake() throws Exception {
		// The record subfolder already holds dinesh.mp3, and morning.mp3 is there so a taken name
		// can be tried.
		start("morning.mp3", "record/dinesh.mp3");
		activity.findViewById(R.id.addnew).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		click(dialog, R.id.button);
		click(dialog, R.id.button2);
		click(dialog, R.id.audio_save);
		Dialog save = ShadowDialog.getLatestDialog();
		assertEquals("Save Audio", shadowOf(save).getTitle());
		// With an empty name, Save shows a toast and the save dialog stays open.
		click(save, R.id.save_rename);
		assertEquals("Please enter song name", ShadowToast.getTextOfLatestToast());
		assertTrue(save.isShowing());
		((EditText) save.findViewById(R.id.rename_txt)).setText("morning.mp3");
		click(save, R.id.save_rename);
		// A name that is taken fails without moving the take or adding a row.
		assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
		assertTrue(new File(folder, "record/dinesh.mp3").exists());
		assertEquals(1, list.getCount());
		((EditText) save.findViewById(R.id.rename_txt)).setText("wake.mp3");
		click(save, R.id.save_rename);
		assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(new File(folder, "wake.mp3").exists());
		assertFalse(new File(folder, "record/dinesh.mp3").exists());
		// The saved take is added to the list after the existing morning.mp3 row, at index 1.
		assertEquals("wake.mp3", title(1));
		assertFalse(save.isShowing());
		assertFalse(dialog.isShowing());
		// Play stays enabled when the dialog opens again, but the take has moved.
		activity.findViewById(R.id.addnew).performClick();
		// Playing the moved take now throws; the latest toast is still the save message, so the
		// failure adds no toast.
		ShadowMediaPlayer.addException(DataSource.toDataSource(folder + "/record/dinesh.mp3"), new IOException("no such file"));
		click(dialog, R.id.button3);
		assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
	}

	/** Long-presses the first row and picks the item of its context menu. */
	private void contextMenu(String item) {
		// The context menu is expected to hold exactly Rename at index 0 and Delete at index 1;
		// any item other than "Rename" picks index 1.
		list.showContextMenuForChild(list.getChildAt(0));
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, menu.getListView().getCount());
		int index = item.equals("Rename") ? 0 : 1;
		assertEquals(item, menu.getListView().getAdapter().getItem(index).toString());
		shadowOf(menu).clickOnItem(index);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void renameRenamesTheFileAndTheRowButReplacesNoFile() throws Exception {
		start("morning.mp3", "noon.mp3");
		// Titles are read from the list instead of being assumed, so the test does not depend on
		// the order of the folder listing.
		String first = title(0), second = title(1);
		contextMenu("Rename");
		Dialog rename = ShadowDialog.getLatestDialog();
		assertEquals("Rename", shadowOf(rename).getTitle());
		EditText name = rename.findViewById(R.id.rename_txt);
		assertEquals(first, name.getText().toString());
		// Renaming to the other file's name must leave both the file and the row unchanged.
		name.setText(second);
		click(rename, R.id.save_rename);
		assertTrue(new File(folder, first).exists());
		assertEquals(first, title(0));
		contextMenu("Rename");
		rename = ShadowDialog.getLatestDialog();
		((EditText) rename.findViewById(R.id.rename_txt)).setText("evening.mp3");
		click(rename, R.id.save_rename);
		assertTrue(new File(folder, "evening.mp3").exists());
		assertFalse(new File(folder, first).exists());
		assertEquals("evening.mp3", title(0));
		assertFalse(rename.isShowing());
	}

	@Test
	public void deleteAsksAndDeletesOnlyOnYes() throws Exception {
		start("morning.mp3");
		contextMenu("Delete");
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you Sure you want to delete this song?", shadowOf(ask).getMessage());
		// android.R.id.button2 is the dialog's negative button and button1 its positive one.
		click(ask, android.R.id.button2); // No
		assertTrue(new File(folder, "morning.mp3").exists());
		assertEquals(1, list.getCount());
		contextMenu("Delete");
		click(ShadowAlertDialog.getLatestAlertDialog(), android.R.id.button1); // Yes
		assertFalse(new File(folder, "morning.mp3").exists());
		assertEquals(0, list.getCount());
	}

	@Test
	public void exitIsTheOnlyMenuItemAndFinishes() throws Exception {
		start();
		// Four items are inflated into the menu, and only the exit item is visible.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(4, menu.size());
		for (int i = 0; i < menu.size(); i++) {
			assertEquals(menu.getItem(i).getItemId() == R.id.menu_list_exit, menu.getItem(i).isVisible());
		}
		assertEquals("Exit", menu.findItem(R.id.menu_list_exit).getTitle());
		shadowOf(activity).clickMenuItem(R.id.menu_list_exit);
		assertTrue(activity.isFinishing());
	}
}
