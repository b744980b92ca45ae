/*
 * Checks that SegmentIndex.findSegment returns the segment with the latest start at or before the
 * given time. It returns null when the time comes before every segment or when there are no
 * segments. Each segment's start is read from its numeric id text.
 */
package app.media.segments;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SegmentIndexTest {

    @Test
    public void findsTheLastSegmentStartedByTheTime() {
        UriSegment first = new UriSegment("100", new Uri[0]);
        UriSegment second = new UriSegment("200", new Uri[] {Uri.parse("https://example.com/b")});
        SegmentIndex index = new SegmentIndex("https://example.com/", new Segment[] {first, second});
        // 99 is before the first start of 100, so nothing matches. 199 still falls in the first
        // segment, and any time from 200 on, here 5000, picks the second.
        assertNull(index.findSegment(99));
        assertSame(first, index.findSegment(100));
        assertSame(first, index.findSegment(199));
        assertSame(second, index.findSegment(5000));
        assertNull(new SegmentIndex().findSegment(0));
        // A timestamp that is no number starts at 0.
        assertSame(first, new SegmentIndex("", new Segment[] {new UriSegment("x", new Uri[0]), first}).findSegment(150));
    }
}
