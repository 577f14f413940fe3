/*
 * Holds one language row: the title shown, the language's own name, and the code that
 * MyListAdapter saves on confirmation and LanguageActivity later turns into a Locale. The setters
 * replace these fields in place.
 */
package com.dratara.maps.navigation.route.finder.language;

public class MyListData {
    private String title;
    private String langname;
    private String langcode;

    public MyListData(String title, String langname, String langcode) {
        this.title = title;
        this.langname = langname;
        this.langcode = langcode;
    }


    public String getLangCode() {
        return langcode;
    }

    public void setLangCode(String langCode) {
        this.langcode = langCode;
    }


    public String getLangName() {
        return langname;
    }

    public void setLangName(String langName) {
        this.langname = langName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
