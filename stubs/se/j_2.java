// Stand-in for DivKit's variable lookup as built into the Yandex Mobile Ads SDK (not served): a value by name.
package se;

public interface j_2 {
    Object get(String variableName);
}
