/*
 * Checks by reflection that every int field in the nested classes of ResourceIds has a name used
 * once in its class and a value its name accounts for. Names starting stringRes or attrRes carry a
 * number that, added to that prefix's fixed base, must give the value; other names whose digit
 * tail is ten long must equal that tail; and the total count of int fields is pinned.
 */
package com.valnonia.qrcode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/** The holder merged from its pieces keeps every field once, and each name still tells its value. */
public class ResourceIdsTest {

    @Test
    public void everyFieldNameMatchesItsValue() throws Exception {
        int fields = 0;
        for (Class<?> nested : ResourceIds.class.getDeclaredClasses()) {
            Set<String> names = new HashSet<String>();
            for (Field field : nested.getDeclaredFields()) {
                // Fields of other types are neither checked nor counted.
                if (field.getType() != int.class) continue;
                fields++;
                // The set is rebuilt for each nested class, so only a repeat within one class
                // fails.
                assertEquals(true, names.add(field.getName()));
                int value = field.getInt(null);
                String name = field.getName();
                // Strips the leading non-digits, so "stringRes12" leaves "12" and must hold the
                // stringRes base plus 12.
                String digits = name.replaceAll("^\\D+", "");
                if (name.startsWith("stringRes")) {
                    assertEquals(name, 2132082688 + Integer.parseInt(digits), value);
                } else if (name.startsWith("attrRes")) {
                    assertEquals(name, 2130960000 + Integer.parseInt(digits), value);
                } else if (digits.length() == 10) {
                    assertEquals(name, Long.parseLong(digits), value);
                }
            }
        }
        // Sums the int fields across all nested classes, so adding or dropping one anywhere breaks
        // this.
        assertEquals(6282, fields);
    }
}
