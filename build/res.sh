#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the aar libraries that copy-dependencies put in
# <build>/aars, puts their classes in <build>/classes, and runs aapt once over the app's res and every
# library's res. That writes R for com.beldalix, com.evneren.miaomiaodai, com.evneren.xyxlibrary and each
# library package, the resource table <build>/resources.ap_, and Robolectric's test_config.properties.
set -euo pipefail
build=$1
top=$(cd "$(dirname "$0")/.." && pwd)
frameworkres=/usr/share/android-framework-res/framework-res.apk
[ -f "$frameworkres" ] || { echo "res.sh: $frameworkres missing: apt-get install aapt android-framework-res" >&2; exit 1; }
unpacked=$build/aars-unpacked gen=$build/generated-sources/r
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$build/classes" "$build/test-classes/com/android/tools"
res=() pkgs=com.evneren.miaomiaodai:com.evneren.xyxlibrary
for aar in "$build"/aars/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$build/classes" -x 'META-INF/*' '*/R.class' '*/R$*.class'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$build/classes" -x 'META-INF/*'; done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs=$pkgs:$pkg
done
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
  "${assets[@]}" -I "$frameworkres" -J "$gen" --extra-packages "$pkgs" -F "$build/resources.ap_"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$build/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.beldalix
PROPS
