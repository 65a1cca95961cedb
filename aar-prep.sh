#!/usr/bin/env bash
# Called by Maven (antrun, generate-sources) from the project folder.
#  1. puts the classes of every AAR dependency on the class path: classes.jar (and libs/*.jar)
#     of compile-scope AARs are unzipped into target/classes, of test-only AARs into target/test-classes;
#  2. runs aapt once over the app's res + every AAR's res: R.java for the app package and, with the
#     same ids, for every AAR's package (--extra-packages), plus target/resources.ap_ for Robolectric;
#  3. writes com/android/tools/test_config.properties so Robolectric loads that resource apk;
#  4. copies src/main/java to target/src.
# Arguments: app package, aapt binary, framework-res.apk, other packages whose R the code names (':'-joined)
set -euo pipefail
APP_PKG=$1; AAPT=$2; FRAMEWORK=$3; CODE_PKGS=${4:-}
T=target
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

main_aars=$(tr ':' '\n' < "$T/aar-main.txt" | grep '\.aar$' || true)
all_aars=$(tr ':' '\n' < "$T/aar-all.txt" | grep '\.aar$' || true)

res_args=(); pkgs=(${CODE_PKGS//:/ })
for aar in $all_aars; do
  name=$(basename "$aar" .aar)
  dir="$T/aars/$name"
  unzip -q -o "$aar" -d "$dir"
  if grep -qxF "$aar" <<< "$main_aars"; then out="$T/classes"; else out="$T/test-classes"; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    # unzip exits 11 when a jar holds nothing but META-INF (umbrella AARs such as support-v4)
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; fi
  done
  # compile-scope AARs with resources take part in linking: their res folder, and their package
  # (from their AndroidManifest.xml) gets an R class with the same ids as the app's
  if [ "$out" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

extra_args=()
if [ ${#pkgs[@]} -gt 0 ]; then extra_args=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")"); fi
# -S order = priority: the app's res first, then the AARs'; --auto-add-overlay lets the later
# folders add resources instead of failing with "appears in overlay but not in the base package"
"$AAPT" package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" \
  "${extra_args[@]}" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
EOF
mkdir -p stubs  # the stand-ins' folder, empty until the first one comes
rm -rf "$T/src"; cp -r src/main/java "$T/src"
echo "aar-prep: ${#pkgs[@]} AAR packages linked, R.java in $T/generated-sources/r"
