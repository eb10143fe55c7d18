/*
 * Checks s_2 objects built with several ints in several roles: as an extractors factory whose Ogg
 * extractor recognises a minimal Ogg page, through c and isValid on longs, doubles, strings and
 * lists, and as a span filter through apply.
 */
package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.text.span.LanguageFeatureSpan;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtractorAndValidatorLambdasTest {
    @Test
    public void theExtractorsFactoryGivesAFreshOggExtractorThatKnowsAnOggFile() throws Exception {
        s_2 factory = new s_2(0);
        Extractor extractor = factory.createExtractors(Uri.EMPTY, null)[0];
        // The extractor from the no-argument createExtractors is a different instance, so the one
        // under test is not shared.
        assertNotSame(factory.createExtractors()[0], extractor);

        // One Ogg page that begins a stream (header type 2) with one 8-byte segment: an Opus header's magic.
        byte[] page = new byte[36];
        // 36 bytes are a 27-byte page header, one lacing value and the 8 payload bytes; header
        // bytes not set here stay zero.
        System.arraycopy("OggS".getBytes(StandardCharsets.US_ASCII), 0, page, 0, 4);
        page[5] = 2;
        page[26] = 1;
        page[27] = 8;
        System.arraycopy("OpusHead".getBytes(StandardCharsets.US_ASCII), 0, page, 28, 8);
        ByteArrayDataSource source = new ByteArrayDataSource(page);
        source.open(new DataSpec(Uri.EMPTY));
        // The source must be opened before sniff reads from it; the input's length is given as
        // unknown.
        assertTrue(extractor.sniff(new DefaultExtractorInput(source, 0, C.LENGTH_UNSET)));
    }

    @Test
    public void validatorsTakeNonNegativeLongsFractionsAndNonEmptyStringsAndLists() {
        assertTrue(new s_2(8).c(0L));
        assertFalse(new s_2(15).c(-1L));
        assertTrue(new s_2(22).c(0.0d) && new s_2(25).c(1.0d));
        // 1.5 and NaN fail, while 0.0 and 1.0 both pass.
        assertFalse(new s_2(22).c(1.5d) || new s_2(25).c(Double.NaN));
        assertTrue(new s_2(16).c("a") && new s_2(0).c("b"));
        // An empty string fails for both ints tried, and the lists follow the same rule: one
        // element passes, none fails.
        assertFalse(new s_2(28).c("") || new s_2(0).c(""));
        assertTrue(new s_2(11).isValid(List.of(1)));
        assertFalse(new s_2(11).isValid(List.of()) || new s_2(0).isValid(List.of()));
    }

    @Test
    public void theSpanFilterKeepsAllButLanguageFeatureSpans() {
        assertFalse(new s_2(0).apply(new LanguageFeatureSpan() { }));
        // null passes the filter just as a plain Object does.
        assertTrue(new s_2(0).apply(new Object()) && new s_2(0).apply(null));
    }
}
