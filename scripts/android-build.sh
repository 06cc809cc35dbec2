#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: puts every unpacked AAR's classes on the class path,
# makes R (app and library packages) and the resource apk with aapt, and writes the
# test_config.properties through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=()
packages=()
rm -rf "$T/aars"; mkdir -p "$T/aars"
for file in "$T"/aar-files/*.aar; do
  unzip -q -o "$file" -d "$T/aars/$(basename "$file" .aar)"
done
for aar in "$T"/aars/*/; do
  [ -f "$aar/classes.jar" ] && unzip -q -o "$aar/classes.jar" -d "$T/classes"
  for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d "$T/classes"; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.weldanex.kipinmobile
PROPS
