/*
 * Lists the files in an "AlarmAmd" folder on external storage and opens a tapped file in an
 * external audio viewer. It also records a new take through a dialog opened by the add button.
 * getFilesFromExtenal sets path and builds mediaListItems and the adapter, which the recorder,
 * rename and delete handlers all read later. Each take is written to one fixed file in a "record"
 * subfolder, and the listing skips that subfolder. Saving moves the take into the listed folder
 * under a typed name and appends a row. A long-press menu renames or deletes a listed file on disk
 * and updates the list in place.
 */
package com.telnotix.calenderalarm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MediaActivity extends Activity{
	ListView medialistview;
	TextView textview;
	/**
	 * Folder whose entries are listed; every file handler joins names onto it.
	 */
	String path;
	MediaListIAdapter adapter;
	Button addnew,stop,play,record,save_audio,clear_audio,close_audio;
	/**
	 * Backing list of the adapter: handlers change it directly and then call notifyDataSetChanged.
	 */
	ArrayList<MediaListItems> mediaListItems;
	
	private MediaRecorder myAudioRecorder;
    /**
     * Stays null until record is first clicked; play reads it, and play can only be enabled after
     * a recording.
     */
    private String outputFile = null;


	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
		
	    medialistview = findViewById(R.id.media_list);
	    textview = findViewById(R.id.txtLabel);
	    addnew = findViewById(R.id.addnew);
	
	    // Runs before voiceRecord so that path and adapter are set before any recorder button can
	    // be clicked.
	    getFilesFromExtenal();
	    voiceRecord();
		}

		public void getFilesFromExtenal() {
			
			path = Environment.getExternalStorageDirectory().toString() + "/" + "AlarmAmd";
			File f = new File(path);
			File file[] = f.listFiles();
			  mediaListItems=new ArrayList<MediaListItems>();
			
			  // the folder may not exist yet; treat it as an empty list
			  if (file != null) {
			  // Every entry except the "record" subfolder becomes a row, subfolders included; for
			  // a folder holding "a.mp3" and "record", the list has one row.
			  for (int i=0; i < file.length; i++)
			        {  if(file[i].getName().equals("record")){
			        		Log.e("Alarm", file[i].getName());
			        	}else{
							mediaListItems.add(new MediaListItems(file[i].getName()));

			        	}
			        	}
			  }
			  // A new adapter is built on each call, and long-presses on the list then reach
			  // onCreateContextMenu.
			  adapter=new MediaListIAdapter(MediaActivity.this, mediaListItems);
				medialistview.setAdapter(adapter);
				registerForContextMenu(medialistview);
			if (mediaListItems.size()>0) {
				textview.setText("");
			}else{
				textview.setText("File list is empty");
			}
	   
			medialistview.setOnItemClickListener(new OnItemClickListener() {
			 public void onItemClick(AdapterView<?> parent, View view,
	       			int position, long id) {
				 // The name comes from the tapped row's title view and is joined to path; the MIME
				 // type is "audio/mp3" whatever the file's extension.
				 TextView songname = view.findViewById(R.id.title);
	                String musicname =songname.getText().toString();
	                Intent musicintent = new Intent();
					musicintent.setAction(Intent.ACTION_VIEW);
					File file = new File(path+"/"+musicname);
					musicintent.setDataAndType(Uri.fromFile(file), "audio/mp3");
	                startActivity(musicintent);
	       			 } 
	            });
	      
		}

		public void voiceRecord() {
			// Both dialogs are built once and reused on every add click; the recorder dialog is
			// not cancelable, so it closes only through the close button or a successful save.
			final Dialog dialog = new Dialog(MediaActivity.this);
			final Dialog renamedialog = new Dialog(MediaActivity.this);
			
			dialog.setCancelable(false);

			dialog.setContentView(R.layout.recorder);
			dialog.setTitle("Record");

			play = dialog.findViewById(R.id.button3);
			stop= dialog.findViewById(R.id.button2);
			record = dialog.findViewById(R.id.button);
			save_audio = dialog.findViewById(R.id.audio_save);
			clear_audio = dialog.findViewById(R.id.audio_clear);
			close_audio = dialog.findViewById(R.id.audio_cancel);

			// Only record starts enabled; the buttons then move record to stop to play/save/clear,
			// and clear returns to record.
			stop.setEnabled(false);
			play.setEnabled(false);
			save_audio.setEnabled(false);
			clear_audio.setEnabled(false);

			
			addnew.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View addnewview) {
					dialog.show();
				}
			});

			record.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					
					// A new recorder is made on each click; source, format, encoder and output are
					// set in the order MediaRecorder requires before prepare.
					myAudioRecorder = new MediaRecorder();
					myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
					myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
					myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
					// Every take overwrites the same file; it holds a 3GP container despite the
					// ".mp3" extension.
					outputFile = path+"/record/dinesh.mp3";
					// Creates the "record" folder and any missing parents; its false result when
					// the folder already exists is ignored.
					new File(path+"/record").mkdirs();
					myAudioRecorder.setOutputFile(outputFile);

				    try {
						myAudioRecorder.prepare();
						myAudioRecorder.start();
					}catch (IllegalStateException ise) {
						ise.printStackTrace();
						myAudioRecorder.release();
						return;
					} 
					catch (IOException ioe) {
						ioe.printStackTrace();
						myAudioRecorder.release();
						return;
					}

					// Disabling record while recording means only one recorder is active at a
					// time.
					record.setEnabled(false);
					stop.setEnabled(true);

					Toast.makeText(getApplicationContext(), "Recording started",Toast.LENGTH_LONG).show();
				}
			});

			stop.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stop is enabled only after record has started, so myAudioRecorder is set here.
					myAudioRecorder.stop();
					// After release the field still refers to the stopped recorder; record stays
					// disabled until clear is pressed.
					myAudioRecorder.release();

					stop.setEnabled(false);
					play.setEnabled(true);

					save_audio.setEnabled(true);
					clear_audio.setEnabled(true);

					Toast.makeText(getApplicationContext(), "Audio recorded successfully",Toast.LENGTH_LONG).show();
		    }
			});

			play.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) throws IllegalArgumentException,SecurityException, IllegalStateException {
					// Each click makes a new player, so repeated clicks play overlapping copies;
					// each player is released on failure or when playback ends.
					MediaPlayer m = new MediaPlayer();

				    try {
				       m.setDataSource(outputFile);
				       adapter.notifyDataSetChanged();
				       }catch (IOException e) {
				            e.printStackTrace();
				            m.release();
				            return;
				        }

				    try {
				        m.prepare();
				    }catch (IOException e) {
				        e.printStackTrace();
				        m.release();
				        return;
				    	}

				    m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				        public void onCompletion(MediaPlayer mp) {
				            mp.release();
				        }
				    });
				    m.start();
					Toast.makeText(getApplicationContext(), "Playing audio", Toast.LENGTH_LONG).show();
					
				}
			});

			save_audio.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View view) {
			// Each save click re-sets the content and rebinds the shared rename fields, which the
			// context-menu rename also overwrites.
			renamedialog.setContentView(R.layout.rename);
			renamedialog.setTitle("Save Audio");
			renamedialog.setCancelable(false);
			rename_edittext = renamedialog.findViewById(R.id.rename_txt);
			rename_ok = renamedialog.findViewById(R.id.save_rename);
			rename_cancel = renamedialog.findViewById(R.id.cancel_rename);

			rename_ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					   try {
				           File afile =new File(path+"/record/dinesh.mp3");
				           // An empty name only shows a toast and leaves the dialog open.
				           if(!rename_edittext.getText().toString().isEmpty()){
				           // Renaming moves the take out of "record" into the listed folder under
				           // the typed name, unless a file already has it. On success the row is
				           // appended without rescanning the folder.
				           File saved = new File(path+"/"+rename_edittext.getText().toString());
				           if(!saved.exists() && afile.renameTo(saved))
				           {
				               System.out.println("File is moved successful!");
				               // A successful save closes both dialogs, but the recorder buttons
				               // keep their state for the next time the dialog is opened.
				               dialog.dismiss();
				               Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_LONG).show();

				               renamedialog.cancel();
				               mediaListItems.add(new MediaListItems(rename_edittext.getText().toString()));
							   adapter.notifyDataSetChanged();
							   textview.setText("");

				           }else
				           {
				               // Reached when the name is taken or the move fails, for example
				               // when the take was already saved and no file remains in "record".
				               System.out.println("File is failed to move!");
				               Toast.makeText(getApplicationContext(), "Save failed", Toast.LENGTH_LONG).show();

				           	}
					       } else {
					    	   Toast.makeText(getApplicationContext(), "Please enter song name", Toast.LENGTH_LONG).show();
					       	}
				       }catch(Exception e){
				           e.printStackTrace();
			        	}
				}

	        });

			rename_cancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					renamedialog.cancel();
				}

			});

			renamedialog.show();

			}
			});

			clear_audio.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					
					// Only the buttons are reset; the take stays on disk until the next recording
					// overwrites it.
					record.setEnabled(true);
					stop.setEnabled(false);
					play.setEnabled(false);
					
					save_audio.setEnabled(false);
					clear_audio.setEnabled(false);
				}
			});

			close_audio.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					// Closing does not stop a running recording; onDestroy releases it.
					dialog.dismiss();
				}
			});
		}
		
		/**
		 * Shared by the save dialog and the rename dialog, so they refer to whichever dialog bound
		 * them last.
		 */
		Button rename_ok,rename_cancel;
		EditText rename_edittext;
		Boolean rename_status;
		@Override
		public void onCreateContextMenu(ContextMenu menu, View v,
				ContextMenuInfo menuInfo) {
		
			// Item ids 1 and 2 are the values matched in onContextItemSelected.
			if (v.getId()==R.id.media_list) {
		        menu.add(Menu.NONE,1, 0, "Rename");
		        menu.add(Menu.NONE, 2, 0, "Delete");

		    }
		}
		
		/**
		 * Set when delete is chosen and read by the confirm callback.
		 */
		String title_val;
		boolean status;
		
		public boolean onContextItemSelected(MenuItem item) {
	    	// info.position identifies the long-pressed row and is captured by the dialog
	    	// listeners below.
	    	final AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();    	
	        int menuItemIndex = item.getItemId();
	        if(menuItemIndex==1)
	        {
	        	final Dialog dialog = new Dialog(this);
	            dialog.setContentView(R.layout.rename);
	            dialog.setTitle("Rename");
	            
	            rename_edittext = dialog.findViewById(R.id.rename_txt);

	            rename_ok = dialog.findViewById(R.id.save_rename);

	            rename_cancel = dialog.findViewById(R.id.cancel_rename);

	           // The rename box is prefilled with the current title.
	           rename_edittext.setText(adapter.getItem(info.position).getTitle());
	           
	            rename_ok.setOnClickListener(new OnClickListener() {

	                @Override
	                public void onClick(View view) {
	                	 File sdcard = new File(path);
	                	 
	                	 
	                	    // The source name is read from the adapter when OK is clicked, not
	                	    // when the menu opened.
	                	    File from      = new File(sdcard,adapter.getItem(info.position).getTitle());
	                	    File to        = new File(sdcard,rename_edittext.getText().toString());
	                
	                	    // A name that is taken, or empty, is refused, so no file is replaced.
	                	    if(!to.exists() && from.renameTo(to))
	                	         adapter.getItem(info.position).setTitle(rename_edittext.getText().toString());  
	                       // The dialog closes whether or not the rename happened, and no message
	                       // is shown on failure.
	                       dialog.cancel();
	                       adapter.notifyDataSetChanged();
	                }
	            });

	            rename_cancel.setOnClickListener(new OnClickListener() {

	                @Override
	                public void onClick(View view) {
	                    dialog.cancel();
	                }
	            });

	            dialog.show();
	        }
	        else if(menuItemIndex==2)
	        {
	        	title_val=adapter.getItem(info.position).getTitle();
	        	new AlertDialog.Builder(this).setTitle("delete")
	        	.setMessage("Are you Sure you want to delete this song?")
	        	.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
	        		public void onClick(DialogInterface dialog, int whichButton) {
	        		// The delete result is stored in status, but the row is removed whether or not
	        		// the file was deleted.
	        		File file = new File(path+"/"+title_val);
	        		status = file.delete();
	        		mediaListItems.remove(info.position);
				    adapter.notifyDataSetChanged();
				    if (mediaListItems.size()==0) {
				    	textview.setText("File list is empty");
				    }
	        		}}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					}).create().show();
	        
	        }
			// Runs right after a dialog is shown, before the user acts; the later changes notify
			// the adapter themselves.
			adapter.notifyDataSetChanged();

		
	  
	        
	        // Always reports the item as handled, whatever its id.
	        return true;
	    }

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflates the shared menu resource and hides three of its items on this screen.
			getMenuInflater().inflate(R.layout.menu, menu);
			
			menu.findItem(R.id.menu_media).setVisible(false);
			menu.findItem(R.id.menu_settings).setVisible(false);
			menu.findItem(R.id.menu_list_reminder).setVisible(false);


			return true;
		}
		@SuppressLint("NewApi")
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
				if (R.id.menu_list_exit==item.getItemId()) {
					// finishAffinity closes this activity and the ones below it in the task; the
					// lint suppression covers its API level.
					finishAffinity();
					
				return true;
			}
			return super.onOptionsItemSelected(item);
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			// A take still recording when the dialog was closed is released with the screen.
			if (myAudioRecorder != null) {
				// Releases a recorder left behind when the screen closes during a take.
				myAudioRecorder.release();
			}
		}
}
