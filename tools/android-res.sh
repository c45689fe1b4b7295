#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) from the project dir:
#   tools/android-res.sh <target dir> <app package> <extra R packages, colon-separated>
# Input : <target>/aars/{compile,test}/*.aar and *.apklib (maven-dependency-plugin copy-dependencies)
# Output: AAR classes unpacked into <target>/classes (test-scope AARs: <target>/test-classes),
#         apklib sources in <target>/generated-sources/apklib, R classes (compiled into <target>/classes) for the app, the extra
#         packages and every library package that has resources,
#         the resource package <target>/resources.ap_, and
#         <target>/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
T=$(realpath -m "$1"); APP_PKG=$2; EXTRA_PKGS=${3:-}
ANDROID_JAR=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$PWD/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/r" "$T/generated-sources/apklib"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/generated-sources/apklib"
res_args=(-S "$PWD/src/main/res")   # first -S wins in aapt v1: app res first
pkgs=$EXTRA_PKGS
for scope in compile test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for lib in "$T/aars/$scope"/*.aar "$T/aars/$scope"/*.apklib; do
    [ -e "$lib" ] || continue
    d=$T/aar/$(basename "$lib")
    unzip -qo "$lib" -d "$d"
    jars=("$d/classes.jar" "$d"/libs/*.jar)
    # an apklib's libs/ holds its old support-v4, which would overwrite the AARs' classes
    if [[ "$lib" == *.apklib ]]; then jars=(); fi
    for jar in "${jars[@]}"; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    if [ -d "$d/src" ]; then cp -r "$d/src/." "$T/generated-sources/apklib/"; fi
    if [ "$scope" = test ]; then continue; fi
    if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ] || [[ "$lib" == *.apklib && -d "$d/res" ]]; then   # the library's classes use <its package>.R
      pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
  done
done
# viewpagerindicator 2.4.1 narrows a method that newer LinearLayouts declare protected
f=$T/generated-sources/apklib/com/viewpagerindicator/IcsLinearLayout.java
if [ -e "$f" ]; then sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' "$f"; fi
assets=$PWD/src/main/assets; asset_args=(); [ -d "$assets" ] && asset_args=(-A "$assets")

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" -I "$ANDROID_JAR" \
  --custom-package "$APP_PKG" --extra-packages "${pkgs#:}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# R classes are compiled here, so that the compiler's per-package excludes never drop them
find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 -J-Xmx2g -d "$T/classes" @"$T/r-sources.txt"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_merged_assets=$assets
android_custom_package=$APP_PKG
PROPS
