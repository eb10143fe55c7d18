#!/usr/bin/env bash
# Builds the app and runs its Robolectric tests from a clean checkout, installing Debian's aapt where missing.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update && apt-get install -y aapt android-framework-res
fi
mvn -B test "$@"
