/*
 * Serves the OS default locale list as a ReadOnlyLocaleList, caching the converted list and
 * rebuilding it only when the platform returns a different LocaleList object; the lock object
 * guards the two cache fields. The second constructor reuses the same three fields to hold codecs,
 * so what the fields mean depends on which constructor built the instance.
 */
package locale;

import android.os.LocaleList;

import codec.JsonCodec;

import crypto.ComposeMathUtil;

import java.util.ArrayList;
import java.util.Locale;

import locale2.LocaleEntry;
import locale2.LocaleHolder;
import locale2.LocaleSource;
import locale2.ReadOnlyLocaleList;

/**
 * Implementation of [LocaleSource] that gets the current locale from the OS.
 */
public final class LocaleListProvider implements LocaleSource {

    public final Object lock;
    public Object cachedLocaleList;
    public Object cachedLocales;

    public LocaleListProvider() {
        // The ComposeMathUtil here serves only as the monitor for getLocaleList, and its type
        // value is never read in this class.
        this.lock = new ComposeMathUtil(5);
    }

    @Override
    public ReadOnlyLocaleList getLocaleList() {
        LocaleList currentList = LocaleList.getDefault();
        synchronized ((ComposeMathUtil) this.lock) {
            ReadOnlyLocaleList cachedLocales = (ReadOnlyLocaleList) this.cachedLocales;
            // The comparison is by reference, so an equal but newly created LocaleList still
            // triggers a rebuild.
            if (cachedLocales == null || currentList != (LocaleList) this.cachedLocaleList) {
                int size = currentList.size();
                ArrayList<LocaleEntry> entries = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    LocaleHolder locale = new LocaleHolder(currentList.get(i));
                    entries.add(new LocaleEntry(locale));
                }
                ReadOnlyLocaleList newLocaleList = new ReadOnlyLocaleList(entries);
                this.cachedLocaleList = currentList;
                this.cachedLocales = newLocaleList;
                return newLocaleList;
            }
            return cachedLocales;
        }
    }

    @Override
    public LocaleHolder parseLocale(String s) {
        return new LocaleHolder(Locale.forLanguageTag(s));
    }

    public LocaleListProvider(JsonCodec first, JsonCodec second, JsonCodec third) {
        this.cachedLocaleList = first;
        this.cachedLocales = second;
        this.lock = third;
    }
}
