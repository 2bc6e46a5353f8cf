#!/bin/bash
# Generates R.java for the app and every library with resources, and packs the merged resources for Robolectric.
set -e
cd "$(dirname "$0")"
t=${1:-$PWD/target}
out=$t/generated-sources/r
for f in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && unzip -q -o "$f" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes -x 'META-INF/*'
done
mkdir -p $out $t/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=()
for d in $t/aar/*/; do
  case "$d" in $t/aar/androidx.*) ;; *) if [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ]; then res+=(-S "$d/res"); fi;; esac
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $out -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.app.driver.aba
P
