#!/usr/bin/env bash
# Android build steps Maven cannot do by itself; run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied the AARs to target/aar/main (compile) and target/aar/test (all).
#   $1 = project basedir   $2 = build dir (target)   $3 = framework-res.apk
# Needs Debian packages: aapt android-framework-res unzip
set -euo pipefail
BASE=$1; T=$2; FRAMEWORK=$3
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

X=$T/aar-x                     # exploded AARs
R=$T/generated-sources/r       # R.java: the app's + one per library package whose classes use its R
CFG=$T/robolectric-config      # on the surefire class path: com/android/tools/test_config.properties
rm -rf "$X" "$R" "$T/aar-test-classes" "$CFG"
mkdir -p "$X" "$R" "$T/classes" "$T/aar-test-classes" "$CFG/com/android/tools"

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
# unzip a jar's classes without its META-INF; exit 11 = nothing left (an empty classes.jar)
unjar() {
  local x=(); unzip -Z1 "$1" | grep -c '^META-INF/' >/dev/null && x=(-x 'META-INF/*')
  unzip -qqo "$1" "${x[@]}" -d "$2" || [ $? -eq 11 ]
}

res_args=(); pkgs=()
for aar in "$T"/aar/main/*.aar; do
  d=$X/$(basename "$aar" .aar)
  unzip -qqo "$aar" -d "$d"
  unjar "$d/classes.jar" "$T/classes"          # javac and surefire both see target/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(manifest_package "$d/AndroidManifest.xml")
  # grep -c, not -q: -q stops early, unzip dies of SIGPIPE and pipefail reports "no match"
  if unzip -p "$d/classes.jar" | grep -ac "${pkg//.//}/R\\$" >/dev/null; then pkgs+=("$pkg"); fi
done
# test-only AARs (androidx.test:monitor, ...): aar/test minus aar/main
for aar in "$T"/aar/test/*.aar; do
  [ -e "$T/aar/main/$(basename "$aar")" ] && continue
  d=$X/test-$(basename "$aar" .aar)
  unzip -qqo "$aar" classes.jar -d "$d"
  unjar "$d/classes.jar" "$T/aar-test-classes"
done

assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
extra=(); [ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
# first -S wins; the others are overlays, hence --auto-add-overlay
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  -J "$R" "${extra[@]}" \
  -F "$T/resources.ap_"

cp "$BASE/src/main/AndroidManifest.xml" "$T/AndroidManifest.xml"   # no library manifest needs merging here
cat > "$CFG/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(manifest_package "$BASE/src/main/AndroidManifest.xml")
PROPS
