#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AAR libraries that maven-dependency-plugin copied to
# target/aar (their classes into target/classes), then makes R for the app and the libraries and the
# resource package that Robolectric reads, with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar-unpacked" "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/aar-res" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

res_dirs=()
packages=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar-unpacked/$name"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  if [ -d "$dir/res" ]; then
    # Three forms that Debian's aapt does not take are rewritten on a copy.
    cp -r "$dir/res" "$t/aar-res/$name"
    find "$t/aar-res/$name" -name '*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"\/>/<attr name="\1"\/>/g' {} +
    find "$t/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res_dirs+=(-S "$t/aar-res/$name")
  fi
  # A library reads its own R when its R.txt names resources; the three R classes kept in
  # src/main/java are left out here and pinned in res/values/public.xml.
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -s "$dir/R.txt" ]; then
    case "$package" in
      androidx.cardview|androidx.navigation.common|androidx.savedstate.ktx) ;;
      *) packages+=("$package") ;;
    esac
  fi
done

aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=sk.bralaren.ccsi.control
EOF
