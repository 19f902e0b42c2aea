#!/usr/bin/env bash
# Runs in generate-sources: unzips each AAR that Maven copied to target/aar, puts the classes of each unpacked AAR on the class path (target/classes,
# androidx.test in target/test-classes), then aapt makes R for the app and every AAR
# package, and the resource apk that Robolectric reads (named in test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for a in "$t"/aar/*.aar; do
  d="${a%.aar}/"
  [ "$a" -nt "$d" ] && rm -rf "$d" && unzip -qo "$a" -d "$d"
  out="$t/classes"
  [[ $d == */androidx.test.* ]] && out="$t/test-classes"
  # unzip exits 1 on a warning, as for the empty classes.jar of an umbrella AAR
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -d "$out" || [ $? -eq 1 ]; }
  [[ $d == */androidx.test.* ]] && continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dataoke.shoppingguide.app1186032
PROPS
