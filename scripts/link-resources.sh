#!/usr/bin/env bash
# Called by the build (pom.xml, generate-sources) with: AAR_DIR CLASSES_DIR TARGET_DIR.
# Unpacks each AAR that Maven copied, puts its classes.jar into the class output, and links the
# app's resources with every AAR's res/ through Debian's aapt, which writes R for the app and for
# each library (--extra-packages) and the resource table that Robolectric reads, with the assets.
set -e
aar=$1 classes=$2 target=$3
for f in "$aar"/*.aar; do
    d=${f%.aar}
    [ -d "$d" ] && continue
    unzip -qo "$f" -d "$d"
    unzip -qo "$d/classes.jar" -d "$classes"
    # aapt 1 reads neither the <id> tag nor a format on a framework attribute; both mean the same
    # in these forms.
    [ -f "$d/res/values/values.xml" ] && sed -i -E \
        -e 's#<id name=("[^"]*")/>#<item type="id" name=\1/>#' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#' "$d/res/values/values.xml"
done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"/*/AndroidManifest.xml | sort -u | paste -sd:)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
    -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res $(for d in "$aar"/*/res; do echo -S "$d"; done) \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
