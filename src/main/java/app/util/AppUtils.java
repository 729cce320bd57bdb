/*
 * Small static helpers used across the app. Most of them build strings, either with a
 * StringBuilder of a given starting capacity or with plain concatenation. A few others wrap null
 * checks and logging, read an interface from a parcel, create and initialize a model object, or
 * return an already completed Task.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.c.b.a.h.a.j42;
import c.c.b.a.h.a.tj1;
import c.c.b.a.h.h.w6;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils {

    /**
     * Appends the parser's position description and then the suffix to the caller's builder and
     * returns all of the builder's text, so anything already in the builder comes first in the
     * result.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The message and cause go only to AppShared.logError; the returned exception carries neither.
     */
    public static RemoteException newRemoteException(String message, Throwable cause) {
        AppShared.logError(message, cause);
        return new RemoteException();
    }

    /**
     * The capacity only presizes the builder, so capacity 4 with "ab", "cd", "ef", "gh" still
     * gives abcdefgh; a negative capacity throws NegativeArraySizeException.
     */
    public static String concatFour(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity)
            .append(first)
            .append(second)
            .append(third)
            .append(fourth)
            .toString();
    }

    /**
     * Works like concatFour but returns the builder, so callers can keep appending.
     */
    public static StringBuilder newBuilderFour(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity)
            .append(first)
            .append(second)
            .append(third)
            .append(fourth);
    }

    /**
     * Appends to the given builder and returns all of its text, including what it held before;
     * ParcelWriter.createChild uses it to extend an indent by two spaces.
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Appends one int after the prefix, so (16, "id", 7) gives id7.
     */
    public static String concatWithTwoInts(int capacity, String prefix, int value) {
        return new StringBuilder(capacity)
            .append(prefix)
            .append(value)
            .toString();
    }

    /**
     * Alternates strings and ints, so (16, "w", 3, "h", 4) gives w3h4.
     */
    public static String concatMixedFive(int capacity, String first, int second, String third, int fourth) {
        return new StringBuilder(capacity)
            .append(first)
            .append(second)
            .append(third)
            .append(fourth)
            .toString();
    }

    /**
     * Joins three strings in order on a presized builder.
     */
    public static String concatFourWithCapacity(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity)
            .append(first)
            .append(second)
            .append(third)
            .toString();
    }

    /**
     * Returns the builder rather than a String so callers can chain more appends, as
     * FavoriteClickListener does with a resource string.
     */
    public static StringBuilder newStringBuilder(String value) {
        return new StringBuilder().append(value);
    }

    /**
     * Appends the RecyclerView's toString after any text the builder already holds.
     */
    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView);
        return builder.toString();
    }

    /**
     * Multiplies before dividing, so integer division truncates the product: (7, 3, 2, 1) gives 21
     * / 2 = 10, plus 1, which is 11. A zero denominator throws ArithmeticException, and large
     * products overflow int.
     */
    public static int scaleAndOffset(int value, int numerator, int denominator, int offset) {
        return value * numerator / denominator + offset;
    }

    /**
     * Logs at debug level under the given tag, using the builder's earlier text followed by the
     * fragment's toString.
     */
    public static void logFragment(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    /**
     * Only key2 and value are stored; the other arguments go only to AppShared.checkNotNull.
     */
    public static void putCheckedString(String key1, String errorMsg1, j42 checkedValue, String errorMsg2, LinkedHashMap map, String key2, j42 value) {
        AppShared.checkNotNull(key1, errorMsg1);
        AppShared.checkNotNull(checkedValue, errorMsg2);
        // LinkedHashMap accepts null keys and values, so the checks above do not cover what is
        // stored here.
        map.put(key2, value);
    }

    /**
     * Plain concatenation turns a null prefix into "null", so (null, 5) gives null5.
     */
    public static String concatWithInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntAndSuffix(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * String.valueOf turns null into "null", so a null str counts as length 4, and (null, 2) gives
     * 6.
     */
    public static int lengthWithOffset(String str, int offset) {
        return String.valueOf(str).length() + offset;
    }

    /**
     * Joins prefix, int and suffix, so (16, "p", 2, "s") gives p2s.
     */
    public static String concatWithInts(int capacity, String prefix, int middle, String suffix) {
        return new StringBuilder(capacity)
            .append(prefix)
            .append(middle)
            .append(suffix)
            .toString();
    }

    /**
     * Joins two strings on a presized builder.
     */
    public static String concatWithCapacity(int capacity, String a, String b) {
        return new StringBuilder(capacity)
            .append(a)
            .append(b)
            .toString();
    }

    /**
     * The first four arguments go only to AppShared.checkNotNull; only k and v are put into the
     * map.
     */
    public static void putChecked(tj1 key, String nullMsg1, j42 value, String nullMsg2, LinkedHashMap map, tj1 k, j42 v) {
        AppShared.checkNotNull(key, nullMsg1);
        AppShared.checkNotNull(value, nullMsg2);
        map.put(k, v);
    }

    /**
     * Reads a strong binder, wraps it through the stub's asInterface and then recycles the parcel,
     * so the caller must not use the parcel afterward.
     */
    public static IObjectWrapper readInterface(Parcel parcel) {
        IObjectWrapper obj = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return obj;
    }

    /**
     * Calls a() on the new object before returning it, so callers always receive it after that
     * step.
     */
    public static w6 newInitializedModel() {
        w6 model = new w6();
        model.a();
        return model;
    }

    /**
     * A task that has already succeeded with the result.
     */
    public static <T> Task<T> completedTask(T result) {
        return Tasks.forResult(result);
    }
}
