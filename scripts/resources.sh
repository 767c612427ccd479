#!/usr/bin/env bash
# Build step (maven-antrun, generate-sources): unpacks the support-library and billing AARs that
# Maven copied under target/aar, puts their classes on the class path, and makes R and the
# resource package target/resources.ap_ with Debian's aapt. It also writes the config through
# which Robolectric finds the app's manifest and resources.
set -euo pipefail
framework="$1"
t=target
rm -rf "$t/aar-unpacked" "$t/generated-sources/r" "$t/test-aar-classes"
mkdir -p "$t/classes" "$t/test-aar-classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() packages=()
for scope in main test; do
  [ -d "$t/aar/$scope" ] || continue
  classes="$t/classes"; [ "$scope" = test ] && classes="$t/test-aar-classes"
  while IFS= read -r aar; do
    [ "$scope" = test ] && [ -f "$t/aar/main/${aar#$t/aar/test/}" ] && continue
    dir="$t/aar-unpacked/${aar#$t/aar/}"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
    done
    if [ "$scope" = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done < <(find "$t/aar/$scope" -name '*.aar' | sort)
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.quabetix.trisleksis
PROPS
