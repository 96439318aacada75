/*
 * Plain mutable holder for a phrase's text with its index, item and extra lists.
 */
package bip39;

import java.util.ArrayList;

public final class PhraseData {
    public String text;
    public ArrayList<Integer> indices;
    public ArrayList<String> items;
    public ArrayList<String> extras;
}
