#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied by Maven to target/aars-main and target/aars-test) into the class
# folders, then has aapt build R (main app and every library package) and the resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/aapt
res=(); pkgs=()
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  for a in $t/aars-$scope/*.aar; do
    [ -e "$a" ] || continue
    name=$(basename "$a" .aar)
    [ $scope = test ] && [ -e "$t/aars-main/$name.aar" ] && continue
    d=$t/aar/$name
    if [ ! -d "$d" ]; then
      unzip -qo "$a" -d "$d"
      # aapt 10 knows no aapt2-only <id name="x"/>
      find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $out
    done
    if [ $scope = main ]; then
      [ -d "$d/res" ] && res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}"):com.wk.wallpaper:com.wk.wallpapersdk
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/aapt -F $t/app-res.ap_
