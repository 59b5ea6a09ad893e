#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, makes R and the resource APK with Debian's aapt,
# and writes the config that tells Robolectric where the manifest and the APK are.
set -e
cd "$(dirname "$0")"
out=target
rm -rf $out/aar-unpacked $out/r
mkdir -p $out/aar-unpacked $out/r $out/classes/com/android/tools
res=(-S src/main/res)
packages=()
for aar in $out/aar/*.aar; do
    dir=$out/aar-unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out/classes
    if [ -d "$dir/res" ]; then
        # aapt 1 only reads ids declared as items.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $out/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $out/app.apk
javac -nowarn -d $out/classes $(find $out/r -name R.java)
cat > $out/classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/app.apk
android_custom_package=welbeto.app.saran110080
PROPERTIES
