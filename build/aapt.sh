#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to BUILD/aar, puts their classes on the class path (BUILD/classes), then has Debian's aapt make
# R.java for the app, com.api.common and every library package, and the resource apk Robolectric loads.
# Usage: bash build/aapt.sh BUILD_DIR   (Maven runs it in generate-sources, after unpacking the AARs)
set -euo pipefail
build=$1
mkdir -p "$build/classes" "$build/generated-sources/r" "$build/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=(com.api.common com.api.common.ad)
for file in "$build"/aar/*.aar; do
  aar=${file%.aar}/
  if [ ! -d "$aar" ]; then
    unzip -q -o "$file" -d "$aar" -x 'jni/*'
    # Android 10's aapt reads no <id> tag, no format on a framework attr and no forward @id in a layout.
    if [ -d "$aar"res ]; then
      find "$aar"res -path '*/values*' -name '*.xml' -exec sed -i -E \
        's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' {} +
      find "$aar"res -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$build/classes"
    done
  fi
  [ -d "$aar"res ] && res+=(-S "$aar"res)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$build/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$build/resources.apk"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$build/resources.apk
android_custom_package=com.mh.zjzapp
CONF
