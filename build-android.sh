#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs (copied to target/aar) on the class path,
# makes R and the resource package with Debian's aapt, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
X=$T/aar-x
# nothing to do when the resources, the manifest and the AARs are as at the last run
stamp=$({ find src/main/res src/main/AndroidManifest.xml "$T/aar" -type f -printf '%p %s %T@\n' 2>/dev/null; ls "$T/classes/android" 2>/dev/null || true; } | sort | md5sum)
if [ -f "$T/android.stamp" ] && [ "$(cat "$T/android.stamp")" = "$stamp" ] && [ -f "$T/resources.ap_" ]; then
    exit 0
fi
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=()
pkgs=()
# the support libraries' resources first (the first -S wins), then the other AARs
for f in "$T"/aar/com.android.support.design.aar "$T"/aar/com.android.support.appcompat-v7.aar \
         "$T"/aar/com.android.support.recyclerview-v7.aar "$T"/aar/*.aar; do
    n=$(basename "$f" .aar)
    d=$X/$n
    [ -d "$d" ] && continue
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    for j in "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(printf '%s\n' "${pkgs[@]}" com.ixlador.ngj.library | awk 'NF && !seen[$0]++' | paste -sd:)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
echo "$stamp" > "$T/android.stamp"
