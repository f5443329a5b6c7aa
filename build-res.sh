#!/bin/bash
# Unpacks the aars (classes onto target/classes, res for aapt), fixes what aapt v1 can't read
# and makes R and the resources apk with Debian's aapt. Called by the pom: build-res.sh TARGET FRAMEWORK_RES
set -e
T=$1; FW=$2; B=$(pwd)
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$T/aar/$n"
  [ -d "$d" ] && continue
  unzip -q -o "$f" -d "$d"; rm -f "$T/aar-classes.list"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -n "$j" -x "META-INF/*" -d "$T/classes" 2>/dev/null || [ $? = 11 ]
    # the .kotlin_module files let kotlinc find the libraries' top-level functions (viewModels, lifecycleScope ...)
    unzip -qq -n "$j" "META-INF/*.kotlin_module" -d "$T/classes" 2>/dev/null || [ $? = 11 ]
  done
  [ -d "$d/res" ] || continue
  # aapt v1 with API 29 framework-res: the fixes BUILD.md lists
  grep -rl 'android:lStar' "$d/res" 2>/dev/null | while read -r x; do
    sed -i -e 's/<attr name="android:lStar"[^/]*\/>/<attr name="android_lStar" format="float"\/>/' \
           -e 's/android:lStar=/lStar=/' "$x"; done
  grep -rl '<id name=' "$d/res" 2>/dev/null | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
  grep -rlE '<attr [^>]*name="android:[^"]*"[^>]*format=|<attr [^>]*format="[^"]*"[^>]*name="android:' "$d/res" 2>/dev/null | xargs -r sed -i -E 's/(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g; s/(<attr)([^>]*) format="[^"]*"([^>]*name="android:)/\1\2\3/g'
  find "$d/res" -path '*layout*' -name '*.xml' | xargs -r sed -i 's/"@id\//"@+id\//g'
  grep -rlE '<dimen name="[^"]*">[0-9.]+%</dimen>' "$d/res" 2>/dev/null | xargs -r sed -i -E 's/<dimen (name="[^"]*")>([0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" \1>\2<\/item>/g'
  find "$d/res" -path '*-v31*' -name '*.xml' | xargs -r sed -i -E 's/@android:color\/system_[a-z0-9_]+/#FF888888/g'
done
# target/classes holds the aars' classes and the app's: the app's from an earlier build go, so that a
# source taken out of the build can't be compiled against its old class
L="$T/aar-classes.list"
[ -f "$L" ] || for j in "$T"/aar/*/classes.jar "$T"/aar/*/libs/*.jar; do
  [ -f "$j" ] && unzip -Z1 "$j" | grep '\.class$' | sed 's#^#./#'; done | sort -u > "$L"
(cd "$T/classes" && find . -name '*.class' | sort | comm -23 - "$L" | xargs -r rm -f)
RES=""; PKGS=""
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES="$RES -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
# assets: the app's and the aars' (the phone-number metadata), as a merged build has them; packed
# into the resources apk, where Robolectric's binary resources look for them
rm -rf "$T/assets"; mkdir -p "$T/assets"
for a in "$B/src/main/assets" "$T"/aar/*/assets; do [ -d "$a" ] && cp -r "$a/." "$T/assets/"; done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -I "$FW" -S "$B/src/main/res" $RES \
  --extra-packages "${PKGS#:}:com.ixlevio.datetimepicker" -A "$T/assets" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# ButterKnife's R2, as its gradle plugin writes it: R's fields under the name R2, constants for @BindView
R="$T/generated-sources/r/com/ixlevio"; sed 's/^public final class R {/public final class R2 {/' "$R/R.java" > "$R/R2.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/assets
android_custom_package=com.ixlevio
EOF
