/*
 * Exercises the JSON wrapper layer over org.json. It covers typed getters that fall back to a
 * default on a missing or mistyped key, puts that read back, a diff of changed keys, content
 * equality and hashing, and duplicate control in arrays. It also covers parsing text into value
 * kinds and the JsonValues conversion helpers. Each test builds its own wrappers from JSON text,
 * from empty() or from raw org.json values, and shares no state with the others. One test has two
 * threads compare the same pair of containers in opposite directions at once to show that equals
 * finishes.
 */
package app.json.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.util.json.value.helper.JsonValues;

@RunWith(RobolectricTestRunner.class)
public class JsonWrapperTest {

    @Test
    public void parsedObjectReadsTypedValuesWithDefaults() {
        JsonObjectLike object = JsonObjectWrapper.fromJson(
                "{\"s\":\"text\",\"b\":true,\"i\":7,\"l\":12345678901,\"d\":1.5,\"o\":{\"k\":1},\"a\":[\"x\",\"y\"]}");
        assertEquals("text", object.getString("s", "def"));
        assertEquals(Boolean.TRUE, object.getBoolean("b", false));
        assertEquals(Integer.valueOf(7), object.getInt("i", 0));
        // 12345678901 is larger than Integer.MAX_VALUE, so this read shows that getLong keeps the
        // full 64-bit value.
        assertEquals(Long.valueOf(12345678901L), object.getLong("l", 0L));
        assertEquals(1.5, object.getDouble("d", 0.0), 0);
        assertEquals(Integer.valueOf(1), object.getObject("o", false).getInt("k", 0));
        assertEquals("y", object.getArray("a", false).getString(1, null));

        // From here each read hits a missing or wrong-typed key. A string read as an int gives the
        // default -1, an object read as a boolean gives false, and a string read as an object
        // gives null.
        assertEquals("def", object.getString("missing", "def"));
        assertEquals(Integer.valueOf(-1), object.getInt("s", -1));
        assertEquals(Boolean.FALSE, object.getBoolean("o", false));
        assertNull(object.getObject("s", false));
        // With true as the second argument, getArray turns a number into an empty array instead of
        // null. getValue likewise gives a Null-kind wrapper for a missing key with true, and null
        // with false.
        assertEquals(0, object.getArray("i", true).length());
        assertEquals(ValueKind.Null, ((ValueWrapper) object.getValue("missing", true)).getType());
        assertNull(object.getValue("missing", false));
    }

    @Test
    public void putReadsBackAndDiffKeepsNewAndChanged() {
        JsonObjectLike object = JsonObjectWrapper.empty();
        JsonArrayLike array = JsonArrayWrapper.empty();
        // The true flag permits duplicates; with a single element it changes nothing here, and
        // arrayRefusesDuplicatesWhenAsked shows what it does.
        array.addString("x", true);
        assertTrue(object.putBoolean("b", true));
        assertTrue(object.putInt("i", 3));
        assertTrue(object.putString("s", "v"));
        assertTrue(object.putArray("a", array));
        assertTrue(object.putValue("n", ValueWrapper.ofNull()));
        assertEquals(Boolean.TRUE, object.getBoolean("b", false));
        assertEquals(Integer.valueOf(3), object.getInt("i", 0));
        assertEquals("v", object.getString("s", null));
        assertEquals(array, object.getArray("a", false));
        assertTrue(object.valueEquals("n", ValueWrapper.ofNull()));
        // Serialising with toString and parsing back gives an equal object, so every put value
        // survives the round trip, including the explicit null.
        assertEquals(object, JsonObjectWrapper.fromJson(object.toString()));

        JsonObjectLike original = JsonObjectWrapper.fromJson("{\"a\":1,\"b\":2,\"c\":{\"x\":1}}");
        JsonObjectLike modified = JsonObjectWrapper.fromJson("{\"a\":1,\"b\":3,\"c\":{\"x\":1},\"d\":4}");
        // diff keeps only the keys of modified that are new (d) or hold a different value (b, 2 to
        // 3). a and the nested c are equal in both and drop out.
        assertEquals(JsonObjectWrapper.fromJson("{\"b\":3,\"d\":4}"), original.diff(modified));
    }

    @Test
    public void equalContentIsEqualAndHashesAlike() {
        JsonObjectLike first = JsonObjectWrapper.fromJson("{\"a\":1,\"b\":[1,{\"c\":\"d\"}]}");
        // a is 1 in one object and 1.0 in the other, yet the objects compare equal, so numbers are
        // compared by value and not by Java type.
        JsonObjectLike second = JsonObjectWrapper.fromJson("{\"a\":1.0,\"b\":[1,{\"c\":\"d\"}]}");
        assertEquals(first, second);
        assertEquals(first.hashCode(), first.copy().hashCode());
        // Arrays compare element by element in order. Swapping the two elements of b makes the
        // objects unequal, and so does dropping key b.
        assertNotEquals(first, JsonObjectWrapper.fromJson("{\"a\":1,\"b\":[{\"c\":\"d\"},1]}"));
        assertNotEquals(first, JsonObjectWrapper.fromJson("{\"a\":1}"));
    }

    @Test
    public void comparingBothWaysAtOnceFinishes() throws Exception {
        JSONArray values = new JSONArray();
        for (int i = 0; i < 500; i++) {
            values.put(i);
        }
        JSONObject keyed = new JSONObject();
        for (int i = 0; i < 500; i++) {
            keyed.put("k" + i, i);
        }
        // Each pair is parsed from the same text into two separate wrappers, so the two are equal
        // by content but are distinct instances.
        Object[] arrays = {new JsonArrayWrapper(new JSONArray(values.toString())), new JsonArrayWrapper(new JSONArray(values.toString()))};
        Object[] objects = {JsonObjectWrapper.fromJson(keyed.toString()), JsonObjectWrapper.fromJson(keyed.toString())};
        Thread[] threads = new Thread[2];
        int[] equalRounds = new int[2];
        for (int t = 0; t < 2; t++) {
            final int first = t;
            // Thread 0 calls first.equals(second) while thread 1 calls second.equals(first), 200
            // rounds each, on containers of 500 elements or keys. Every round must come out equal.
            threads[t] = new Thread(() -> {
                for (int round = 0; round < 200; round++) {
                    if (arrays[first].equals(arrays[1 - first]) && objects[first].equals(objects[1 - first])) {
                        equalRounds[first]++;
                    }
                }
            });
            // Daemon threads keep a hung comparison from holding the JVM open after the test has
            // failed.
            threads[t].setDaemon(true);
            threads[t].start();
        }
        for (Thread thread : threads) {
            // Each thread gets up to 20 seconds. One still alive after that means the two-way
            // comparison did not finish in time.
            thread.join(20_000);
            assertFalse(thread.isAlive());
        }
        assertArrayEquals(new int[] {200, 200}, equalRounds);
    }

    @Test
    public void arrayRefusesDuplicatesWhenAsked() {
        JsonArrayLike array = JsonArrayWrapper.empty();
        // With false, add refuses a value already present and returns false. With true it appends
        // the duplicate, which gives length 2.
        assertTrue(array.addString("x", false));
        assertFalse(array.addString("x", false));
        assertTrue(array.addString("x", true));
        assertEquals(2, array.length());
        assertTrue(array.contains(ValueWrapper.wrap("x")));
        // Removing index 2 from a two-element array returns false instead of throwing. Index 0
        // succeeds and leaves one element.
        assertFalse(array.remove(2));
        assertTrue(array.remove(0));
        assertEquals(1, array.length());
    }

    @Test
    public void parseTellsObjectArrayAndStringApart() {
        assertEquals(ValueKind.JsonObject, ((ValueWrapper) ValueWrapper.parse("{\"a\":1}")).getType());
        assertEquals(ValueKind.JsonArray, ((ValueWrapper) ValueWrapper.parse("[1]")).getType());
        // Text that is neither an object nor an array parses to the String kind, and asObject on
        // it gives an empty object instead of null.
        WrappedValue plain = ValueWrapper.parse("abc");
        assertEquals(ValueKind.String, ((ValueWrapper) plain).getType());
        assertEquals("abc", ((ValueWrapper) plain).asString());
        assertEquals(0, ((ValueWrapper) plain).asObject().length());
    }

    @Test
    public void kindsAndSentinels() {
        assertEquals(ValueKind.Null, ValueKind.typeOf(null));
        assertEquals(ValueKind.Null, ValueKind.typeOf(JSONObject.NULL));
        assertEquals(ValueKind.Long, ValueKind.typeOf(1L));
        assertEquals(ValueKind.Float, ValueKind.typeOf(1f));
        // Any Java type outside the JSON kinds is Invalid, and two Invalid wrappers of unrelated
        // types compare equal.
        assertEquals(ValueKind.Invalid, ValueKind.typeOf(new Object()));
        assertEquals(ValueWrapper.wrap(new Object()), ValueWrapper.wrap(new StringBuilder()));
        // The string "1" and the number 1 are different kinds, so they are unequal and their hash
        // codes also differ.
        assertNotEquals(ValueWrapper.wrap("1"), ValueWrapper.wrap(1));
        assertNotEquals(ValueWrapper.wrap("1").hashCode(), ValueWrapper.wrap(1).hashCode());
    }

    @Test
    public void jsonValuesConvert() throws Exception {
        assertTrue(JsonValues.fromJsonValue(new JSONObject()) instanceof JsonObjectWrapper);
        assertTrue(JsonValues.fromJsonValue(new JSONArray()) instanceof JsonArrayWrapper);
        // JSONObject.NULL passes through as the same instance, and toJsonValue hands back the very
        // JSONArray the wrapper was built on.
        assertSame(JSONObject.NULL, JsonValues.fromJsonValue(JSONObject.NULL));
        JSONArray raw = new JSONArray();
        assertSame(raw, JsonValues.toJsonValue(new JsonArrayWrapper(raw)));

        assertEquals("5", JsonValues.asString(5, null));
        assertEquals("d", JsonValues.asString(JSONObject.NULL, "d"));
        // The scalar helpers parse text: "TRUE" gives Boolean.TRUE and "12" gives 12, while the
        // unparseable "x" falls back to the default 2.0.
        assertEquals(Boolean.TRUE, JsonValues.asBoolean("TRUE", null));
        assertEquals(Integer.valueOf(12), JsonValues.asInt("12", 0));
        assertEquals(Long.valueOf(Long.MAX_VALUE), JsonValues.asLong(Long.MAX_VALUE, 0L));
        assertEquals(Double.valueOf(2.0), JsonValues.asDouble("x", 2.0));
        assertEquals(Integer.valueOf(1), JsonValues.asJsonObject("{\"a\":1}", false).getInt("a", 0));
        // With false as the second argument, text of the wrong shape gives null: an array is not
        // read as an object, nor an object as an array.
        assertNull(JsonValues.asJsonObject("[1]", false));
        assertNull(JsonValues.asJsonArray("{}", false));
        assertEquals(2, JsonValues.asJsonArray("[1,2]", false).length());

        // isEqual treats Integer 1 and Long 1 as equal, and two nulls as equal. It does not treat
        // a string and null as equal, nor "1" and 1.
        assertTrue(JsonValues.isEqual(1, 1L));
        assertTrue(JsonValues.isEqual(null, null));
        assertFalse(JsonValues.isEqual("a", null));
        assertFalse(JsonValues.isEqual("1", 1));
    }
}
