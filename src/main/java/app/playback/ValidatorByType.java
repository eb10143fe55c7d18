/*
 * Checks values against a rule chosen by the integer type given at construction, and also serves
 * as an extractor factory that produces no extractors. For single values, types 4, 6, 14, 20, 22,
 * 26 and 27 need a non-empty String, and types 5, 8, 12, 13 and 16 need a non-negative Long. Types
 * 15 and 28 need a Double from 0 to 1, and any other type needs a non-negative Double. For lists,
 * every type requires at least one element.
 */
package app.playback;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public final class ValidatorByType implements ExtractorsFactory, cf.e_2, cf.l_2 {
    public final int type;

    public ValidatorByType(int type) {
        this.type = type;
    }

    public Extractor[] createExtractors() {
        return new Extractor[0];
    }

    @Override
    public boolean c(Object value) {
        boolean valid = false;
        switch (this.type) {
            case 4:
                if (((String) value).length() >= 1) {
                    return true;
                }
                return false;
            case 5:
                return ((Long) value).longValue() >= 0;
            case 6:
                if (((String) value).length() >= 1) {
                    return true;
                }
                return false;
            case 8:
                return ((Long) value).longValue() >= 0;
            case 12:
                if (((Long) value).longValue() >= 0) {
                    return true;
                }
                return false;
            case 13:
                return ((Long) value).longValue() >= 0;
            case 14:
                if (((String) value).length() >= 1) {
                    return true;
                }
                return false;
            case 15:
                double doubleValue = ((Double) value).doubleValue();
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            case 16:
                return ((Long) value).longValue() >= 0;
            case 20:
                if (((String) value).length() >= 1) {
                    return true;
                }
                return false;
            case 22:
                if (((String) value).length() >= 1) {
                    return true;
                }
                return false;
            case 26:
                if (((String) value).length() >= 1) {
                    return true;
                }
                return false;
            case 27:
                if (((String) value).length() >= 1) {
                    return true;
                }
                return false;
            case 28:
                double doubleValue2 = ((Double) value).doubleValue();
                if (doubleValue2 >= 0.0d && doubleValue2 <= 1.0d) {
                    valid = true;
                }
                return valid;
            default:
                return ((Double) value).doubleValue() >= 0.0d;
        }
    }

    @Override
    public boolean isValid(List list) {
        // All branches return the same test, so an empty list is invalid whatever the type.
        switch (this.type) {
            case 7:
                return list.size() >= 1;
            case 9:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
            case 17:
                return list.size() >= 1;
            case 19:
                return list.size() >= 1;
            case 21:
                return list.size() >= 1;
            case 23:
                return list.size() >= 1;
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and map are ignored, and the result is always an empty array.
        return createExtractors();
    }
}
