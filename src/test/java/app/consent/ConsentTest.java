/*
 * Checks ConsentRecord's JSON form, equality and payload parsing, and the order in which
 * ListenerNotifier calls its listeners.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.json.wrapper.JsonObjectLike;
import app.tracking.tracker.payload.data.Payload;
import app.tracking.tracker.payload.data.PayloadType;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void recordJsonHashAndPayloads() {
        String payload = Payload.create(PayloadType.PushTokenAdd, 1L, 1, 2L, 3L, true, 1).toJson().toString();
        // The payload list mixes one valid payload with malformed JSON and an unknown type.
        ConsentRecord record = new ConsentRecord("gdpr", true, new String[] {payload, "{not json", "{\"type\":\"Other\"}"}, new String[] {"k1"});
        JsonObjectLike json = record.toJson();
        assertEquals("gdpr", json.getString("name", null));
        // The second constructor argument comes out under the sleep key.
        assertEquals(Boolean.TRUE, json.getBoolean("sleep", false));
        assertEquals(3, json.getArray("payloads", false).length());
        assertEquals("k1", json.getArray("keys", false).getString(0, null));

        // A cloned payloads array and a new keys array still compare equal, so equality and
        // hashCode follow the array contents.
        ConsentRecord same = new ConsentRecord("gdpr", true, record.payloads.clone(), new String[] {"k1"});
        assertEquals(record, same);
        assertEquals(record.hashCode(), same.hashCode());
        // Changing only the sleep flag breaks equality.
        assertNotEquals(record, new ConsentRecord("gdpr", false, record.payloads, record.keys));

        List<Payload> payloads = record.getPayloads();
        // getPayloads keeps only the valid entry, and the malformed and unknown-type ones are
        // dropped.
        assertEquals(1, payloads.size());
        assertEquals(PayloadType.PushTokenAdd.name(), payloads.get(0).toJson().getString("type", null));
    }

    @Test
    public void notifierCallsGrantedThenDeclined() {
        List<String> calls = new ArrayList<>();
        List<ConsentListener> listeners = new ArrayList<>();
        for (String name : new String[] {"a", "b"}) {
            listeners.add(new ConsentListener() {
                @Override
                public void onGranted() {
                    calls.add(name + " granted");
                }

                @Override
                public void onDeclined() {
                    calls.add(name + " declined");
                }
            });
        }
        // With the second argument true, every listener is granted before any is declined. With it
        // false, only the declined pass runs.
        new ListenerNotifier(null, true, listeners, true).run();
        assertEquals(List.of("a granted", "b granted", "a declined", "b declined"), calls);
        calls.clear();
        new ListenerNotifier(null, false, listeners, true).run();
        assertEquals(List.of("a declined", "b declined"), calls);
    }
}
