#!/bin/bash
# Unpacks the AARs that copy-dependencies put in target/aars: their classes go to
# target/classes, their resources and the app's go through Debian's aapt into R and
# target/resources.ap_ (read by Robolectric through test_config.properties).
set -e
cd target
rm -rf aar-x generated-sources/r && mkdir -p aar-x classes generated-sources/r
res=(); pkgs=()
for aar in aars/*.aar; do
  d=aar-x/$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J generated-sources/r -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res "${res[@]}" -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F resources.ap_
