/*
 * Writes decoded model data to a file and loads string defaults from an XML resource.
 * writeModelFile either deletes the named file or decodes the string and writes the resulting
 * bytes in one call. XmlDefaultsParser fills holder.h once in its constructor. It later answers
 * lookups from holder.f when that is set and from holder.h otherwise, locking on holder.h both
 * when filling it and when reading it.
 */
package app.translate.model;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import app.translate.R;

import c.c.b.a.h.h.d4;
import c.c.b.a.h.h.gd;
import c.c.b.a.h.h.h7;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ModelFileWriter {
  /** Decodes the data and writes it to the named file; empty data deletes the file. */
  public static void writeModelFile(File filesDir, String name, String data) throws IOException {
    File modelFile = new File(filesDir, name);
    if (d4.a(data) ) {
      if (modelFile.exists()) {
        modelFile.delete();
      }
      return;
    }

    // Opening the stream creates or truncates the file before decoding starts, so the file exists
    // even if decoding then fails; the try block closes the stream on every exit.
    try (OutputStream out = new FileOutputStream(modelFile) ) {
      c.c.b.a.h.h.p encoding = c.c.b.a.h.h.p.c_4;
      byte[] bytes;
      try {
        CharSequence chars = encoding.b(data);
        // Rounds the factor times the character count up to whole bytes by adding 7 before
        // dividing by 8. The long math keeps the product from overflowing int. For example, a
        // factor of 5 and 3 characters give (15 + 7) / 8 = 2.
        int maxLength = (int) (((long) encoding.a.c_4 * chars.length() + 7L) / 8L);
        bytes = new byte[maxLength];
        int length = encoding.a(bytes, chars);
        // The array is shrunk to the count actually filled, so no trailing zero bytes reach the
        // file.
        if (length != maxLength) {
          byte[] trimmed = new byte[length];
          System.arraycopy(bytes, 0, trimmed, 0, length);
          bytes = trimmed;
        }
      } catch (c.c.b.a.h.h.m e) {
        // Bad data surfaces to callers as IllegalArgumentException rather than IOException.
        throw new IllegalArgumentException(e);
      }
      out.write(bytes);
    }
  }

  /** Looks up default values by key. */
  public interface DefaultsProvider {
    String getValue(String flagName);
  }

  public static final class XmlDefaultsParser implements DefaultsProvider {
    public final h7 holder;

    public XmlDefaultsParser(
        h7 holder) {
      this.holder = holder;
      int defaultsResId = R.xml.rapid_response_client_defaults;
      Context context = holder.a;
      HashMap<String, String> defaults = new HashMap<>();
      try {
        Resources resources = context.getResources();
        if (resources == null) {
          Log.e("DefaultsXmlParser",
              "Could not find the resources of the current context while trying to set defaults from an XML.");
        } else {
          XmlResourceParser xml = resources.getXml(defaultsResId);
          // tagName is cleared on every end tag, and text is recorded only while it names key or
          // value, so text outside those two tags is never stored.
          String tagName = null;
          String key = null;
          String value = null;
          for (int eventType = xml.getEventType();
              eventType != XmlPullParser.END_DOCUMENT;
              eventType = xml.next()) {
            if (eventType == XmlPullParser.START_TAG) {
              tagName = xml.getName();
            } else if (eventType == XmlPullParser.END_TAG) {
              if (xml.getName().equals("entry")) {
                // An entry is kept only with both a key and a value; a repeated key replaces the
                // earlier value in the map.
                if (key != null && value != null) {
                  defaults.put(key, value);
                } else {
                  Log.w("DefaultsXmlParser",
                      "An entry in the defaults XML has an invalid key and/or value tag.");
                }
                // Cleared after every entry so a key or value never carries into the next entry.
                key = null;
                value = null;
              }
              tagName = null;
            } else if (eventType == XmlPullParser.TEXT && tagName != null) {
              switch (tagName) {
                case "key":
                  key = xml.getText();
                  break;
                case "value":
                  value = xml.getText();
                  break;
                default:
                  Log.w("DefaultsXmlParser",
                      "Encountered an unexpected tag while parsing the defaults XML.");
                  break;
              }
            }
          }
        }
      } catch (XmlPullParserException | IOException e) {
        // Pairs read before a parse error are still merged below; with no resources an empty map
        // is merged.
        Log.e("DefaultsXmlParser", "Encountered an error while parsing the defaults XML file.", e);
      }
      synchronized (holder.h) {
        holder.h.putAll(defaults);
      }
    }

    @Override
    public final String getValue(String flagName) {
      // When holder.f is non-null it answers alone, so keys present only in holder.h are not
      // returned.
      gd<String, String> overrides = holder.f;
      String value;
      if (overrides != null) {
        value = overrides.get(flagName);
      } else {
        synchronized (holder.h) {
          value = holder.h.get(flagName);
        }
      }
      return value;
    }
  }

  public final h7 holder;
  public final DefaultsProvider lookup;
  public final TranslateEventLogger.EventLoggerConfig eventConfig;
  public final c.c.d.a.d.n.c_2 options;

  public ModelFileWriter(
      h7 holder,
      DefaultsProvider lookup,
      TranslateEventLogger.EventLoggerConfig eventConfig,
      c.c.d.a.d.n.c_2 options) {
    this.holder = holder;
    this.lookup = lookup;
    this.eventConfig = eventConfig;
    this.options = options;
  }

  /**
   * For example, ("en", "hash") gives "en_hash".
   */
  public static String formatKey(String modelName, String key) {
    return String.format("%s_%s", modelName, key);
  }

}
