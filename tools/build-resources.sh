#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar-files, puts each unpacked AAR's classes on the class path and
# runs Debian's aapt over src/main/res and the AARs' res/, which writes R and the resources APK
# that Robolectric reads (target/resources.ap_, named in test_config.properties).
set -euo pipefail
T=target
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
args=() packages=()
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    case "$(basename "$d")" in
      refresh-layout-kernel) python3 tools/jetify.py "$d/classes.jar" ;;
      # Debian's aapt (Android 10) takes no forward @id references and no ConstraintLayout 2 barrierMargin
      material) sed -i 's|"@id/|"@+id/|g; /barrierMargin/d' "$d"/res/layout/material_clock_period_toggle.xml \
                  "$d"/res/layout/material_timepicker_dialog.xml ;;
    esac
  fi
done
for aar in "$T"/aars/*/; do
  name=$(basename "$aar")
  [ "$name" = monitor ] && continue            # test only: on surefire's class path
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x "META-INF/*" -d "$T/classes" >/dev/null 2>&1
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
  # androidx.lifecycle.runtime's R is kept as source in src/main/java
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ] && [ "$pkg" != androidx.lifecycle.runtime ]; then
    args+=(-S "$aar"res); packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=app.velrania.controller
PROPS
