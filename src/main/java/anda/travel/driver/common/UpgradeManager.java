/*
 * Downloads an APK over HTTP to a fixed file on external storage, shows progress in a custom
 * notification, then turns that notification into a tap-to-install entry and launches the
 * installer. startUpgrade stores the context and expected size on the shared singleton and runs
 * UpgradeTask. Its pre-execute step builds the notification, its background step streams the bytes
 * and reports throttled progress, and its post-execute step installs only when a path came back.
 * Every notification update reuses id 123456, so each call replaces the same entry instead of
 * adding one.
 */
package anda.travel.driver.common;

import anda.travel.driver.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 升级管理器
 */

public final class UpgradeManager {
  //apk存储文件路径
  private final static String apkPath = Environment.getExternalStorageDirectory() + "/cyzc_driver.apk";

  /**
   * Only this status code leads to a download; any other response makes doInBackground return null
   * without writing the file.
   */
  public static final int HTTP_OK = 200;

  /**
   * Created eagerly and returned by getInstance, so all callers share the fields below; a later
   * startUpgrade overwrites them while an earlier task may still be reading them.
   */
  private static UpgradeManager instance = new UpgradeManager();
  /**
   * Built by showNotification and changed in place by the later steps, which all assume it has
   * already been set.
   */
  private Notification notification;
  /**
   * Holds the progress bar and two text views that are rewritten before each notify call.
   */
  private RemoteViews remoteViews;
  private NotificationManager notificationManager;
  /**
   * Set by startUpgrade; used to reach system services and resources, to build FileProvider URIs
   * and to start the installer.
   */
  private Context context;

  /**
   * Expected download size in bytes and the divisor for every percentage; it must be positive,
   * since zero makes the integer division throw ArithmeticException.
   */
  private int totalSize;

  private UpgradeManager() {}

  private class UpgradeTask extends AsyncTask<String, Integer, String> {

    @Override
    protected void onPreExecute() {
      // Runs on the main thread before the download starts, so the notification and remoteViews
      // exist before any progress update touches them.
      showNotification();
    }

    @Override
    protected String doInBackground(String... params) {
      InputStream in = null;
      FileOutputStream out = null;
      try {
        URL url = new URL(params[0]);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // Connect and read each give up after 25 seconds; a timeout surfaces as an IOException, so
        // the task returns null.
        urlConnection.setConnectTimeout(25000);
        urlConnection.setReadTimeout(25000);
        int responseCode = urlConnection.getResponseCode();
        if(responseCode == HTTP_OK) {
          in = urlConnection.getInputStream();
          byte[] buffer = new byte[1024];
          int len;
          File file = new File(apkPath);
          // Only missing parent directories are created; an existing file is truncated and
          // overwritten by the FileOutputStream below.
          if(!file.exists()) {
            file.getParentFile().mkdirs();
          }
          out = new FileOutputStream(apkPath);
          int count = 0;
          // Counts the thresholds already reported; the next report is due once the percentage
          // reaches prePromote * 8.
          int prePromote = 0;
          while (-1 != (len = in.read(buffer))) {
            count = count + len;
            out.write(buffer, 0, len);

            //每次增大8%就向上传递一次
            int promote = (int) (count * 100L / totalSize);
            // The first chunk always reports (0 >= 0), then reports come at 8%, 16%, 24% and so
            // on; with totalSize 1,000,000, a count of 80,000 gives promote 8 and triggers the
            // second report. Each chunk passes at most one threshold, so a chunk that jumps past
            // several leaves the rest to following chunks. The 100L in the line above keeps count
            // * 100 in long arithmetic, avoiding int overflow beyond about 21 MB.
            if(promote >= prePromote * 8) {
              ++prePromote;
              publishProgress(count);
            }
          }
          // Shows a full bar and finished text however the byte count compares with totalSize.
          showDownloadComplete();
          // Returning the path is what lets onPostExecute go on to install.
          return apkPath;
        }
      } catch (MalformedURLException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        if(in != null) {
          try {
            in.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        if(out != null) {
          try {
            out.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
      // Reached on a non-200 response or a caught exception; onPostExecute then does nothing, so
      // the notification stays as last shown and still cannot be cleared.
      return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
      // values[0] is the cumulative byte count passed to publishProgress.
      updateProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String result) {
      // A null result means the download did not complete, so nothing is installed.
      if(result == null) {
        return;
      }
      // The notification is made tappable first, so the installer can be reopened from it after
      // the direct launch below.
      showInstallNotification();

      installApk();
    }
  }

  private void showNotification() {
    notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    remoteViews = new RemoteViews(context.getPackageName(), R.layout.custom_notification);

    // The channel id notify_ must match the channel created below, or the notification is not
    // shown on API 26 and later.
    notification = new NotificationCompat.Builder(context, "notify_")
              .setSmallIcon(R.mipmap.ic_launcher)
              .setTicker("下载新版本")
              .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
              .setDefaults(Notification.DEFAULT_SOUND)
              .setWhen(System.currentTimeMillis())
              .setContent(remoteViews)
              .build();
    // Assignment replaces every other flag, so the entry cannot be swiped away during the
    // download.
    notification.flags = Notification.FLAG_NO_CLEAR;
    // Channels exist only from API 26; on those devices the channel's null sound applies instead
    // of the DEFAULT_SOUND set on the builder, keeping progress updates silent.
    if(Build.VERSION.SDK_INT >= 26) {
      NotificationChannel channel = new NotificationChannel("notify_", "通知",
                NotificationManager.IMPORTANCE_HIGH);
      channel.setSound(null, null);
      notificationManager.createNotificationChannel(channel);
    }

    notificationManager.notify(123456, notification);
  }

  private void showDownloadComplete() {
    // Max and progress are both 100 here, unlike the byte-based scale that updateProgress uses.
    remoteViews.setProgressBar(R.id.progressBar1, 100, 100, false);
    remoteViews.setTextViewText(R.id.textView1, "100%");
    remoteViews.setTextViewText(R.id.textView2, "已完成下载");
    notificationManager.notify(123456, notification);
  }

  private void showInstallNotification() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    File file = new File(apkPath);
    // getUriForFile needs a FileProvider declared with the package name as its authority and a
    // path covering apkPath, or it throws IllegalArgumentException.
    Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    intent.setDataAndType(uri, "application/vnd.android.package-archive");
    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
    notification.contentIntent = contentIntent;
    // Replaces FLAG_NO_CLEAR, so the entry can be dismissed and is removed when tapped.
    notification.flags = Notification.FLAG_AUTO_CANCEL;
    notificationManager.notify(123456, notification);
  }

  private void installApk() {
    File file = new File(apkPath);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    Uri uri;
    if(Build.VERSION.SDK_INT > 23) {
      uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    } else {
      uri = Uri.fromFile(file);
    }
    intent.setDataAndType(uri, "application/vnd.android.package-archive");
    context.startActivity(intent);
  }

  public static UpgradeManager getInstance() {
    return instance;
  }

  /**
   * Must be the entry point: it sets the context and size that every task step reads, and each
   * call starts a new task against the same shared fields.
   */
  public void startUpgrade(Context context, int totalSize, String url) {
    this.context = context;
    this.totalSize = totalSize;
    new UpgradeTask().execute(url);
  }

  private void updateProgress(int count) {
    // With count 250,000 and totalSize 1,000,000 this gives 25; the bar below uses raw bytes as
    // its scale, while the text is capped at 100 in case more bytes arrive than totalSize
    // announced.
    int promote = (int) (count * 100L / totalSize);
    remoteViews.setProgressBar(R.id.progressBar1, totalSize, count, false);
    if(promote >= 100) {
      promote = 100;
    }
    remoteViews.setTextViewText(R.id.textView1, promote + "%");
    remoteViews.setTextViewText(R.id.textView2, "正在下载最新版本");
    notificationManager.notify(123456, notification);
  }

}
