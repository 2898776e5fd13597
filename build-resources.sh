#!/usr/bin/env bash
# Run by Maven (generate-sources): what the Android build does with resources, done with aapt.
# The app's res and every AAR's res go into one resource package (target/sebha.ap_) and the R classes
# of the app and of each library (target/generated-sources/r); each AAR's classes go to target/classes,
# since Maven can't put an .aar on the classpath; Robolectric finds the package through test_config.properties.
set -euo pipefail
out=target
res=(-S src/main/res)
packages=()
for aar in "$out"/aars/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out/classes"; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$out/generated-sources/r" "$out/classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
    -J "$out/generated-sources/r" -F "$out/sebha.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$out/classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$PWD/$out/sebha.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.drabevel.sebha
END
