/*
 * Loads the English BIP39 wordlist from the Android raw resource "english", splits it into trimmed
 * lines and caches the result statically, so later calls return the same instance. The static
 * context must be set before the first call.
 */
package bip39;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import exceptions.MailEvent;


public final class Bip39Wordlist {
    public ArrayList<String> words;
    public int wordCount;
    public static HashMap cache;

    public static Context context;

    /**
     * A failed load throws before anything is cached, so the next call reads the resource again.
     */
    public static Bip39Wordlist getEnglish() throws MailEvent {
        if (cache == null) {
            cache = new HashMap();
        }
        if (cache.containsKey("english")) {
            return (Bip39Wordlist) cache.get("english");
        }
        Bip39Wordlist wordlistData = new Bip39Wordlist();
        wordlistData.words = new ArrayList<>(12);
        wordlistData.wordCount = 0;

        String wordlist = "";
        try {
            InputStream ins = context.getResources().openRawResource(
                    context.getResources().getIdentifier("english",
                            "raw", context.getPackageName()));
            byte[] buffer = new byte[ins.available()];
            ins.read(buffer);
            ins.close();
            wordlist = new String(buffer);
        } catch (IOException e) {
            throw new MailEvent("BIP39 wordlist for  not found or is not readableenglish");
        }
        // String.split drops trailing empty strings, so one final newline adds no entry; trim
        // removes a "\r" left by CRLF line endings.
        String[] words_extra = wordlist.split("\n");
        for (String word : words_extra) {
            wordlistData.words.add(word.trim());
            wordlistData.wordCount++;
        }
        if (wordlistData.wordCount != 2048) {
            throw new MailEvent("BIP39 words list file must have precise 2048 entries");
        }
        cache.put("english", wordlistData);
        return (Bip39Wordlist) cache.get("english");
    }

}
