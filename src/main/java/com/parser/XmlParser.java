/*
 * Pull-parses asset XML files, turning each group start tag into a Group and each video start tag
 * into a Section. Tags are matched by name alone at any depth, and on any error the method logs
 * and returns what it had collected, possibly an empty list.
 */
package com.parser;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.zenmevo.model.Section;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Reads the groups (group.xml: a name per group) and each group's videos (layerN/sub_group.xml:
 * title, titleFlag and videoId per video) from the assets.
 */
public class XmlParser {

    public static GroupList parseGroups(String file, Context context) {
        GroupList list = new GroupList();
        // try-with-resources closes the asset stream even when parsing throws.
        try (InputStream in = context.getAssets().open(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // A missing name attribute gives a Group with a null name.
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("group")) {
                    list.groups.add(new Group(parser.getAttributeValue(null, "name")));
                }
            }
        } catch (Exception e) {
            Log.e("XmlParser", "Cannot read " + file, e);
        }
        return list;
    }

    public static SubGroupList parseSubGroups(String file, Context context) {
        SubGroupList list = new SubGroupList();
        try (InputStream in = context.getAssets().open(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("video")) {
                    // A missing or non-numeric titleFlag makes parseInt throw, ending the scan:
                    // earlier videos are kept, later ones are lost.
                    list.items.add(new Section(parser.getAttributeValue(null, "title"),
                            Integer.parseInt(parser.getAttributeValue(null, "titleFlag")),
                            parser.getAttributeValue(null, "videoId")));
                }
            }
        } catch (Exception e) {
            Log.e("XmlParser", "Cannot read " + file, e);
        }
        return list;
    }
}
