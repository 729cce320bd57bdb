package app.db.setup;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.db.DictionaryDatabase;

import com.bktranslate.englishtoportugesedictionary.R;

import java.io.IOException;

/**
 * Copies the dictionary database in the background when checkDatabase reports none, shows a
 * non-cancelable dialog meanwhile, then opens the database or reports a failed copy.
 */
public class DatabaseCopyTask extends AsyncTask<Void, Void, Boolean> {

    public AlertDialog progressDialog;
    public Context context;
    public DictionaryDatabase database;

    public DatabaseCopyTask(Context context, DictionaryDatabase database){
        this.context = context;
        this.database = database;
    }

    @Override
    public void onPreExecute(){
        super.onPreExecute();

        //show the progress bar
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.CustomDialogTheme);

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.alert_progress_dialogue, null);

        alertDialogBuilder.setView(dialogView);
        progressDialog = alertDialogBuilder.create();
        // Non-cancelable, so the dialog stays up until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        boolean copied = true;
        if(database.checkDatabase()){
            //do nothing - database already exist
        }else{
            //By calling this method an empty database will be created into the default system path of your application so we are going to be able to overwrite that database with our database.
            this.database.getReadableDatabase();

            try {
                // The file just created by getReadableDatabase is deleted before copying.
                this.database.context.deleteDatabase("dictionary.db");
                database.copyDatabase();
            } catch (IOException e) {
                // A partial copy is deleted, and onPostExecute reports the failure.
                this.database.context.deleteDatabase("dictionary.db");
                copied = false;
            }

        }

        //close any db connection
        database.close();

        return copied;
    }

    @Override
    public void onPostExecute(Boolean aBoolean){
        super.onPostExecute(aBoolean);
        progressDialog.dismiss();
        if (!aBoolean) {
            Toast.makeText(context, "Error copying database", Toast.LENGTH_LONG).show();
            return;
        }
        // Reopened on the UI thread, after the background work closed every connection.
        database.openDatabase();
    }

}
